/*
 * Shows one of four "my publications" lists in a shared layout and lets the user add a new entry
 * in that category. initEventAndData reads the "type" string and the serialized PublishParamBean
 * from the intent. It sets the title, then puts the matching fragment into fl_content with that
 * category's index, delete and edit values from the bean. It also hooks the right toolbar button
 * to turnToPublishActivity. At click time a get*Param method turns the category's add map into a
 * query string for MyPublishActivity; mParamBean is the state all these steps share.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.ui.my.fragment.MyPublishCarPoolFragment;
import norvilia.huiding.com.shop.ui.my.fragment.MyPublishHouseFragment;
import norvilia.huiding.com.shop.ui.my.fragment.MyPublishHouseHoldFragment;
import norvilia.huiding.com.shop.ui.my.fragment.MyPublishMissingFragment;
import norvilia.huiding.com.shop.ui.my.model.MyIndexBean;

/**
 * 同城的通用发布页面
 * 租房出租
 * 拼车服务
 * 家政服务
 * 寻人寻物
 */
public class MyPublishContractActivity extends BaseActivity {

    /**
     * These three views are filled in by MyPublishContractActivity_ViewBinding before
     * initEventAndData runs.
     */
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.include)
    View toolbar;
    /**
     * Comes from the "data" extra and holds each category's endpoints and add parameters; the
     * param builders return "" when it is null.
     */
    private MyIndexBean.PublishParamBean mParamBean;

    /**
     * These four constants are the only "type" values handled; any other value leaves the title
     * empty, adds no fragment and leaves the publish button with no listener.
     */
    public static final String TYPE_HOUSE="house";
    public static final String TYPE_CAR_POOL="car_pool";
    public static final String TYPE_HOUSE_HOLD="house_hold";
    public static final String TYPE_MISSING="missing";

    @Override
    protected void initEventAndData() {
        // Sets up the immersive status bar against the toolbar view, with dark status bar text.
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        String type=getIntent().getStringExtra("type");

        mTvRight.setText("发布");
        mTvRight.setVisibility(View.VISIBLE);
        mParamBean = (MyIndexBean.PublishParamBean) getIntent().getSerializableExtra("data");
        switch (type){
            case TYPE_HOUSE:
                mTvTitle.setText("房屋租赁");
                // The lambda calls getHouseParam on each tap, so the query string is built from
                // mParamBean at click time, not here.
                mTvRight.setOnClickListener(v->turnToPublishActivity(getHouseParam(),"房屋租赁"));
                // replace puts this category's fragment in fl_content; the other cases do the same
                // with their own sub-bean and display name.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, MyPublishHouseFragment.getInstance
                                (mParamBean.getHouses().getIndex(), mParamBean.getHouses().getDelete()
                                        ,mParamBean.getHouses().getEdit(),"房屋租赁"))
                        .commit();
                break;
            case TYPE_CAR_POOL:
                mTvTitle.setText("拼车服务");
                mTvRight.setOnClickListener(v->turnToPublishActivity(getCarPoolParam(),"拼车服务"));
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, MyPublishCarPoolFragment.getInstance
                                (mParamBean.getCarpool().getIndex(), mParamBean.getCarpool().getDelete()
                                        , mParamBean.getCarpool().getEdit(),"拼车服务"))
                        .commit();
                break;
            case TYPE_HOUSE_HOLD:
                mTvTitle.setText("家政服务");
                mTvRight.setOnClickListener(v->turnToPublishActivity(getHouseHoldParam(),"家政服务"));
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, MyPublishHouseHoldFragment.getInstance
                                (mParamBean.getHousehold().getIndex(), mParamBean.getHousehold().getDelete()
                                        , mParamBean.getHousehold().getEdit(),"家政服务"))
                        .commit();
                break;
            case TYPE_MISSING:
                mTvTitle.setText("寻人寻物");
                mTvRight.setOnClickListener(v->turnToPublishActivity(getMissingParam(),"寻人寻物"));

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, MyPublishMissingFragment.getInstance
                                (mParamBean.getMissing().getIndex(), mParamBean.getMissing().getDelete()
                                , mParamBean.getMissing().getEdit(),"寻人寻物"))
                        .commit();
                break;
        }


    }
    /**
     * Every category posts to the same add URL; only the params string and the display name tell
     * MyPublishActivity which category is meant.
     */
    private void turnToPublishActivity(String params,String name) {
        ActivityUtils.startActivity(new Intent(mActivity, MyPublishActivity.class)
                .putExtra("url", "http://api.shop.example/api/myPublish/add.html")
                .putExtra("params", params)
                .putExtra("name", name));
    }
    /**
     * 拼接发布的请求参数
     */


    private String getMissingParam(){
        StringBuffer buffer = new StringBuffer();
        if (mParamBean==null){
            return "";
        }
        // Keys and values are copied into separate lists and paired by index, which relies on
        // keySet and values iterating the map in the same order. For example, an add map of {a=1,
        // b=2} gives "&a=1&b=2", and an empty map gives "".
        ArrayList<String> keyList = new ArrayList<>();
        keyList.addAll(mParamBean.getMissing().getAdd().keySet());
        ArrayList<String> valueList = new ArrayList<>();
        valueList.addAll(mParamBean.getMissing().getAdd().values());
        for (int i = 0; i < keyList.size(); i++) {
            buffer.append("&").append(keyList.get(i)).append("=").append(valueList.get(i));
        }
        return buffer.toString();
    }
    /**
     * Same as getMissingParam, but reads the houses sub-bean's add map.
     */
    private String getHouseParam(){
        StringBuffer buffer = new StringBuffer();
        if (mParamBean==null){
            return "";
        }
        ArrayList<String> keyList = new ArrayList<>();
        keyList.addAll(mParamBean.getHouses().getAdd().keySet());
        ArrayList<String> valueList = new ArrayList<>();
        valueList.addAll(mParamBean.getHouses().getAdd().values());
        for (int i = 0; i < keyList.size(); i++) {
            buffer.append("&").append(keyList.get(i)).append("=").append(valueList.get(i));
        }
        return buffer.toString();
    }
    /**
     * Same as getMissingParam, but reads the household sub-bean's add map.
     */
    private String getHouseHoldParam(){
        StringBuffer buffer = new StringBuffer();
        if (mParamBean==null){
            return "";
        }
        ArrayList<String> keyList = new ArrayList<>();
        keyList.addAll(mParamBean.getHousehold().getAdd().keySet());
        ArrayList<String> valueList = new ArrayList<>();
        valueList.addAll(mParamBean.getHousehold().getAdd().values());
        for (int i = 0; i < keyList.size(); i++) {
            buffer.append("&").append(keyList.get(i)).append("=").append(valueList.get(i));
        }
        return buffer.toString();
    }
    /**
     * Same as getMissingParam, but reads the carpool sub-bean's add map.
     */
    private String getCarPoolParam(){
        StringBuffer buffer = new StringBuffer();
        if (mParamBean==null){
            return "";
        }
        ArrayList<String> keyList = new ArrayList<>();
        keyList.addAll(mParamBean.getCarpool().getAdd().keySet());
        ArrayList<String> valueList = new ArrayList<>();
        valueList.addAll(mParamBean.getCarpool().getAdd().values());
        for (int i = 0; i < keyList.size(); i++) {
            buffer.append("&").append(keyList.get(i)).append("=").append(valueList.get(i));
        }
        return buffer.toString();
    }
    /**
     * Only iv_back is bound to this handler, and it goes back the same way the system back key
     * does.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId()== R.id.iv_back){
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish_contract;
    }
}
