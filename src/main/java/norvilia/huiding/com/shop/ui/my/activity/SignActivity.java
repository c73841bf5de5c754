/*
 * Drives the daily sign-in screen. initEventAndData sets up the list and fires two independent GET
 * requests. requestData fills the signed-day count and the activity list, and requestSignData
 * lists the signed dates and sets mSignedToday. onClick sends a sign request only while
 * mSignedToday is false. A successful sign reloads both requests, while a successful reward claim
 * reloads only requestData, and both POST requests show a loading view that onSuccess and onError
 * dismiss.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.callback.JsonCallback;
import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.ui.my.adapter.SignListAdapter;
import norvilia.huiding.com.shop.ui.my.model.SignListBean;
import norvilia.huiding.com.shop.ui.my.model.SignTimeListBean;
import norvilia.huiding.com.shop.utils.Urls;

/**
 * 每日签到: the signed-days count and the sign activities come from the sign index, the days
 * already signed from the calendar data. Signing is allowed once a day; an activity whose reward
 * is allowed is claimed by tapping it.
 */
public class SignActivity extends BaseActivity {
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sign_number)
    TextView mTvSignNumber;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_sign_days)
    TextView mTvSignDays;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Handed to the adapter once; later data reaches the adapter through setNewData, not through
     * this list.
     */
    private List<SignListBean.ActivityListBean> mList = new ArrayList<>();
    /**
     * Set in initEventAndData; the item listener and the load callbacks all use it.
     */
    private SignListAdapter mAdapter;
    /**
     * True once today's date is among the signed days.
     */
    private boolean mSignedToday;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("每日签到");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SignListAdapter(R.layout.item_sign, mList);
        mRecyclerView.setAdapter(mAdapter);
        // A tap claims a reward only for a present item whose is_allow is true; any other tap
        // sends nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SignListBean.ActivityListBean item = mAdapter.getItem(position);
            if (item != null && item.isIs_allow()) {
                exchangeRequest(item.getId());
            }
        });
        // The two loads run asynchronously with no set order, and each callback updates only its
        // own views.
        requestData();
        requestSignData();
    }

    @SuppressLint("SetTextI18n")
    private void requestData() {
        // tag(this) lets the request be cancelled with this activity as its tag.
        OkGo.<LzyResponse<SignListBean>>get(Urls.SIGN_INDEX)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SignListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SignListBean>> response) {
                        SignListBean data = response.body().retval;
                        // A missing retval leaves the old count and list on screen.
                        if (data == null) {
                            return;
                        }
                        // A sign_number of 5 shows 已签到5天.
                        mTvSignNumber.setText("已签到" + data.getSign_number() + "天");
                        mAdapter.setNewData(data.getActivity_list());
                    }
                });
    }

    /**
     * Loads the days already signed and shows them; today's entry decides the sign button.
     */
    private void requestSignData() {
        OkGo.<LzyResponse<List<SignTimeListBean>>>get(Urls.SIGN_GET_DATA)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<SignTimeListBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<SignTimeListBean>>> response) {
                        // retval may be null; setSignDays then shows the no-records text and the
                        // unsigned button text.
                        setSignDays(response.body().retval);
                    }
                });
    }

    @SuppressLint("SimpleDateFormat")
    private void setSignDays(List<SignTimeListBean> days) {
        // Reset before the loop so each reload reflects only the latest response.
        mSignedToday = false;
        StringBuilder builder = new StringBuilder();
        if (days != null) {
            for (SignTimeListBean day : days) {
                // Seconds are scaled to milliseconds in long arithmetic.
                long millis = day.getAdd_time() * 1000L;
                // One entry dated today is enough, but the loop still runs on to list every date.
                if (TimeUtils.isToday(millis)) {
                    mSignedToday = true;
                }
                // The separator goes before every entry but the first, so three dates get two
                // separators.
                if (builder.length() > 0) {
                    builder.append("、");
                }
                // The M月d日 pattern has no year and no leading zeros; a new formatter is made for
                // each entry.
                builder.append(TimeUtils.millis2String(millis, new SimpleDateFormat("M月d日")));
            }
        }
        // Null or empty input leaves the builder empty and shows the no-records text instead.
        mTvSignDays.setText(builder.length() > 0 ? "已签到: " + builder : "还没有签到记录");
        mTvSign.setText(mSignedToday ? "今日已签到" : "立即签到");
    }

    @OnClick({R.id.iv_back, R.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_sign:
                // Until requestSignData answers, mSignedToday is false, so a tap in that time
                // sends the sign request.
                if (mSignedToday) {
                    ToastUtils.showShort("今日已签到");
                    return;
                }
                signRequest();
                break;
            default:
                break;
        }
    }

    private void signRequest() {
        showLoading();
        OkGo.<LzyResponse<Object>>post(Urls.SIGN_EXECUTE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        dismissLoading();
                        // The server's msg is shown as is, then both loads repeat so the count,
                        // list, dates and button text catch up.
                        ToastUtils.showShort(response.body().msg);
                        requestData();
                        requestSignData();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        // super.onError runs first so JsonCallback's own error handling still
                        // happens before the loading view goes.
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * id comes from the tapped item and is posted as the id parameter.
     */
    private void exchangeRequest(String id) {
        showLoading();
        OkGo.<LzyResponse<Object>>post(Urls.SIGN_EXCHANGE)
                .params("id", id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        dismissLoading();
                        ToastUtils.showShort(response.body().msg);
                        // Only the activity list and count are reloaded; the signed dates and
                        // mSignedToday stay as they were.
                        requestData();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }
}
