/*
 * Shows a user's certification status as a badge image and a three-column grid of certification
 * levels. newInstance stores the type and the certified flag both in fields and in the arguments
 * Bundle. initEventAndData reads them back from the Bundle, so the values survive the system
 * recreating the fragment. It then picks the badge art and fills the grid from getLevels.
 */
package norvilia.huiding.com.shop.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseFragment;
import norvilia.huiding.com.shop.ui.my.adapter.MyCertificationAdapter;
import norvilia.huiding.com.shop.ui.my.model.MyLevelBean;

public class CertificationFragment extends BaseFragment {

    @BindView(R.id.iv_my_certification)
    ImageView mIvCertification;
    @BindView(R.id.rl_list)
    RecyclerView mRvList;

    private int mType;
    private Boolean isCertification;
    private MyCertificationAdapter mAdapter;


    public static CertificationFragment newInstance(int type, boolean isCerfied) {
        CertificationFragment certificationFragment = new CertificationFragment();
        certificationFragment.mType= type;
        certificationFragment.isCertification = isCerfied;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("isCertification", isCerfied);
        certificationFragment.setArguments(args);
        return certificationFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certification;
    }

    @Override
    protected void initEventAndData() {
        Bundle args = getArguments();
        // Checking for the key, not only for a non-null Bundle, keeps the values set by
        // newInstance when the arguments lack the flag.
        if (args != null && args.containsKey("isCertification")) {
            mType = args.getInt("type");
            isCertification = args.getBoolean("isCertification");
        }
        mIvCertification.setImageResource(isCertification ? R.mipmap.ic_certification : R.mipmap.ic_uncertification);

        // With three columns, the four levels shown for types other than 1 wrap to a second row,
        // while the three levels of type 1 fill exactly one row.
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new MyCertificationAdapter(R.layout.item_certification, getLevels());
        mRvList.setAdapter(mAdapter);
    }

    /**
     * Builds the levels in display order, with the certified flag choosing the checked or the
     * normal icon set. The company level is appended only when the type is not 1, so type 1 gets
     * three items and every other type gets four.
     */
    private List<MyLevelBean> getLevels() {
        List<MyLevelBean> lists = new ArrayList<>();

        if (isCertification) {
            lists.add(new MyLevelBean(R.mipmap.ic_certi_base_check, "基本信息"));
            lists.add(new MyLevelBean(R.mipmap.ic_certi_real_check, "实名认证"));
            lists.add(new MyLevelBean(R.mipmap.ic_certi_id_check, "身份认证"));
            if (mType != 1) {
                lists.add(new MyLevelBean(R.mipmap.ic_certi_company_check, "企业认证"));
            }
        } else {
            lists.add(new MyLevelBean(R.mipmap.ic_certi_base_normal, "基本信息"));
            lists.add(new MyLevelBean(R.mipmap.ic_certi_real_normal, "实名认证"));
            lists.add(new MyLevelBean(R.mipmap.ic_certi_id_normal, "身份认证"));
            if (mType != 1) {
                lists.add(new MyLevelBean(R.mipmap.ic_certi_company_normal, "企业认证"));
            }
        }

        return lists;
    }
}
