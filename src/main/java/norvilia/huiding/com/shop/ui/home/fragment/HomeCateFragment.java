/*
 * Shows a four-column grid of home-page categories passed in through the arguments and routes a
 * tap to the matching screen. newInstance stores the list in a Bundle, and initEventAndData reads
 * it back and may add a news entry. It then attaches an adapter whose click handler blocks one
 * category id, sends the news entry to the news screen and hands every other item to
 * startServiceActivity. That method chooses the target activity from the category's type and,
 * within type 102, from its show_type. It passes the id and parameters as extras.
 */
package norvilia.huiding.com.shop.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.ui.MainActivity;
import norvilia.huiding.com.shop.ui.home.HomeCateAdapter;
import norvilia.huiding.com.shop.ui.home.activity.ApparelServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.CarPoolServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.DomesticServicesActivity;
import norvilia.huiding.com.shop.ui.home.activity.HouseKeepingServiceActivity;
import norvilia.huiding.com.shop.ui.home.activity.LostFindServiceActivity;
import norvilia.huiding.com.shop.ui.home.model.HomeBean;
import norvilia.huiding.com.shop.ui.news.activity.NewsContractActivity;
import norvilia.huiding.com.shop.utils.CustomToast;

public class HomeCateFragment extends BaseFragment {
  @BindView(R.id.rv_cate) RecyclerView mCateRv;
  /**
   * The list from the arguments replaces this empty list; it holds the items shown in the grid,
   * including any inserted news entry.
   */
  ArrayList<HomeBean.CategoryBean> mCateList;
  private HomeCateAdapter mCateAdapter;

  /**
   * Type codes compared against getType() to pick the target screen.
   */
  private static final String CATE_TYPE_100 = "100";
  private static final String CATE_TYPE_101 = "101";
  private static final String CATE_TYPE_102 = "102";

  public static HomeCateFragment newInstance(ArrayList<HomeBean.CategoryBean> cateList) {
    HomeCateFragment homeCateFragment = new HomeCateFragment();
    Bundle bundle = new Bundle();
    // The list travels in the arguments as a Serializable, so it is restored when the system
    // recreates the fragment.
    bundle.putSerializable("data", cateList);
    homeCateFragment.setArguments(bundle);
    return homeCateFragment;
  }

  @Override protected void initEventAndData() {
    mCateList = new ArrayList<>();
    Bundle bundle = this.getArguments();
    // Without arguments the method stops here with an empty list, so no layout manager or adapter
    // is set.
    if (bundle == null) {
      return;
    }
    mCateList = (ArrayList<HomeBean.CategoryBean>) bundle.getSerializable("data");

    mCateRv.setLayoutManager(new GridLayoutManager(mContext, 4));
    // Turning off nested scrolling lets the grid move with an enclosing scrolling parent rather
    // than scroll on its own.
    mCateRv.setNestedScrollingEnabled(false);
    // Insert the news entry as the fourth item when the server sends seven categories
    if (mCateList != null && mCateList.size() == 7) {
      HomeBean.CategoryBean categoryBean = new HomeBean.CategoryBean();
      categoryBean.setResId(R.mipmap.icon_cate_news);
      categoryBean.setCate_name(getResources().getString(R.string.cate_news));
      // With seven categories the list grows to eight, filling two full rows of four; items that
      // were at index 3 and later shift one place right.
      mCateList.add(3, categoryBean);
    }
    mCateAdapter = new HomeCateAdapter(R.layout.item_home_cate, mCateList);
    mCateAdapter.setOnItemClickListener((adapter, view, position) -> {
      String catename = mCateAdapter.getItem(position).getCate_name();
      // Category id 179 is caught before any other routing: it only shows a toast and opens
      // nothing.
      if (TextUtils.equals("179", mCateAdapter.getItem(position).getCate_id())) {
        CustomToast.INSTANCE.showToast(mContext, "暂未开通");
        return;
      }
      // The news entry is recognised by its display name, the same string resource used when it
      // was inserted, not by a type.
      if (TextUtils.equals(getResources().getString(R.string.cate_news), catename)) {
        ActivityUtils.startActivity(NewsContractActivity.class);
      } else {
        startServiceActivity(Objects.requireNonNull(mCateAdapter.getItem(position)));
      }
    });
    mCateRv.setAdapter(mCateAdapter);
  }

  private void startServiceActivity(HomeBean.CategoryBean categoryBean) {
    Intent intent = new Intent();
    intent.putExtra("cate_id", categoryBean.getCate_id());
    // The parameter object is cast to Serializable so it fits in the Intent; the cast throws if
    // the object is non-null and not serializable.
    intent.putExtra("param", (Serializable) categoryBean.getParam());
    // The type must not be null, since switching on a null String throws NullPointerException.
    switch (categoryBean.getType()) {
      case CATE_TYPE_100:
        intent.setClass(mActivity, ApparelServiceActivity.class);
        break;
      case CATE_TYPE_101:
        intent.setClass(mActivity, DomesticServicesActivity.class);
        intent.putExtra("show_type", categoryBean.getShow_type());
        break;
      case CATE_TYPE_102:
        // Within type 102, show_type picks among three screens. For example, "carpool" opens
        // CarPoolServiceActivity with only cate_id and param. "missing" opens the lost-and-found
        // screen. Any other value opens the housekeeping screen and also passes show_type.
        String showType = categoryBean.getShow_type();
        if (TextUtils.equals(showType, "carpool")) {
          intent.setClass(mActivity, CarPoolServiceActivity.class);
        } else if (TextUtils.equals(showType, "missing")) {
          intent.setClass(mActivity, LostFindServiceActivity.class);
        } else {
          intent.setClass(mActivity, HouseKeepingServiceActivity.class);
          intent.putExtra("show_type", categoryBean.getShow_type());
        }
        break;
      default:
        // Any unknown type opens MainActivity, still carrying the cate_id and param extras.
        intent.setClass(mActivity, MainActivity.class);
        break;
    }
    // Every branch above, including default, sets a class, so the intent always has a target here.
    startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_home_cate;
  }
}
