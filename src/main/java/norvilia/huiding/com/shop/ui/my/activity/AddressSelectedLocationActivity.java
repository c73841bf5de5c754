/*
 * Returns a place to an address form: either the current area alone or the area with a typed
 * building name, each paired with the stored coordinates.
 */
package norvilia.huiding.com.shop.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.base.BaseActivity;
import norvilia.huiding.com.shop.utils.Constant;

/**
 * 选择位置, opened for a result (Constant.ADDRESS_SELECTED_LOCATION). There is no map here: the
 * user takes the current area (Constant.area at Constant.lng/lat) or types a place in it. The
 * result carries region_name, building_name, longitude and latitude as strings.
 */
public class AddressSelectedLocationActivity extends BaseActivity {
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_selected_location;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(true).init();
        mTvTitle.setText("选择位置");
        // The tappable text shows the same area that a tap on it returns.
        mTvLocation.setText(Constant.area);
    }

    @OnClick({R.id.iv_back, R.id.tv_location, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back leaves without calling setResult, so the caller gets RESULT_CANCELED and no
                // data.
                onBackPressed();
                break;
            case R.id.tv_location:
                // An empty building name means the current area itself is chosen.
                setLocationResult("");
                break;
            case R.id.tv_right: {
                // Trimming makes whitespace-only input, such as "  ", count as empty, so it shows
                // a toast and the screen stays open.
                String building = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(building)) {
                    ToastUtils.showShort("请输入地址");
                    return;
                }
                setLocationResult(building);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Both result paths go through here, so they carry the same region and coordinates and differ
     * only in building_name. finish closes the screen right after setResult, so the caller gets
     * RESULT_OK with this intent.
     */
    private void setLocationResult(String building) {
        Intent intent = new Intent();
        intent.putExtra("region_name", Constant.area);
        intent.putExtra("building_name", building);
        intent.putExtra("longitude", Constant.lng);
        intent.putExtra("latitude", Constant.lat);
        setResult(RESULT_OK, intent);
        finish();
    }
}
