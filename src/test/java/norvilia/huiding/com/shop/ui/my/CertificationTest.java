/*
 * Robolectric tests that drive the personal and company certification forms against the test
 * server, then check toasts and the rows in the server's store. The form helpers tap, type, next
 * and toast come from LoginTest. pick runs the whole picture-picker round trip for one upload slot
 * and returns only once that slot has an image URL. certifications reads the "certifications"
 * table, filtered to user_id "1" and one type, so assertions can see what a submit stored.
 */
package norvilia.huiding.com.shop.ui.my;

import static norvilia.huiding.com.shop.ui.login.LoginTest.next;
import static norvilia.huiding.com.shop.ui.login.LoginTest.tap;
import static norvilia.huiding.com.shop.ui.login.LoginTest.toast;
import static norvilia.huiding.com.shop.ui.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.my.activity.CompanyCertificationActivity;
import norvilia.huiding.com.shop.ui.my.activity.MyCertificationActivity;
import norvilia.huiding.com.shop.ui.my.activity.PersonalCertificationActivity;
import norvilia.huiding.com.shop.ui.my.adapter.PersonalCertificationAdapter;
import shopserver.ShopServer;
import shopserver.Store;

public class CertificationTest extends ShopTestBase {

    /** Picks the gallery's picture for upload slot position through the picker, then waits for its upload. */
    private void pick(Activity screen, int position) throws Exception {
        // Writes ShopServer's placeholder bytes as the single picture in the cache "gallery"
        // folder. mkdirs does nothing if the folder exists, and a second call overwrites the same
        // file.
        File gallery = new File(screen.getCacheDir(), "gallery");
        gallery.mkdirs();
        Files.write(new File(gallery, "photo.png").toPath(), ShopServer.placeholder());
        RecyclerView rv = screen.findViewById(R.id.rl_list);
        // Measuring and laying out at 1080x4000 makes the RecyclerView bind its rows. Without a
        // layout pass, findViewHolderForAdapterPosition returns null and the click throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Clicking the slot starts the picker for a result. The recorded intent is used both to
        // build the picker and, in receiveResult, to route the result back to this request.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, intent).setup().get();
        // Reaches the picker's GridView by child index: the second child of the content root's
        // first child. performItemClick on item 0 selects the first gallery entry.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        // Delivers whatever result code and data the picker set on itself to the form's
        // onActivityResult.
        shadowOf(screen).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        PersonalCertificationAdapter adapter = (PersonalCertificationAdapter) rv.getAdapter();
        // The upload completes asynchronously after the result arrives, so the test idles until
        // the adapter row at this position carries an image URL.
        idleUntil(() -> adapter.getItem(position).getImgUrl() != null);
    }

    private List<JsonObject> certifications(String type) {
        return server.store().filter("certifications", r -> "1".equals(Store.str(r, "user_id")) && type.equals(Store.str(r, "type")));
    }

    @Test
    public void personalCertificationSubmittedShowsItsState() throws Exception {
        // Both extras set to false give the button its not-certified label. Tapping it opens the
        // personal form, which is filled in with two pictures for slots 0 and 1.
        loginAs("13800000001");
        MyCertificationActivity mine = Robolectric.buildActivity(MyCertificationActivity.class,
                new Intent().putExtra("personal", false).putExtra("company", false)).setup().get();
        assertEquals("去认证", ((TextView) mine.findViewById(R.id.tv_complete)).getText().toString());
        tap(mine, R.id.tv_complete);
        PersonalCertificationActivity form = next(mine, PersonalCertificationActivity.class);
        type(form, R.id.et_name, "王明");
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_id_number, "11010119900307123X");
        type(form, R.id.et_address, "北京市海淀区");
        pick(form, 0);
        pick(form, 1);
        tap(form, R.id.tv_complete);
        idleUntil(form::isFinishing);
        assertEquals("提交成功", toast());
        // One submit stores a row of type "personal" with the typed id card. Its id_card_front
        // path resolves to a stored upload.
        JsonObject row = certifications("personal").get(0);
        assertEquals("11010119900307123X", Store.str(row, "id_card"));
        assertNotNull(server.store().upload(Store.str(row, "id_card_front")));
        assertOnlyHttps("/api/uploader/index.html");
        assertOnlyHttps("/api/center/uauth.html");

        // A fresh form started with an empty intent loads the saved certification from the server,
        // so the name only appears after idling.
        PersonalCertificationActivity again = Robolectric.buildActivity(PersonalCertificationActivity.class, new Intent()).setup().get();
        EditText name = again.findViewById(R.id.et_name);
        idleUntil(() -> "王明".equals(name.getText().toString()));
        assertEquals("北京市海淀区", ((EditText) again.findViewById(R.id.et_address)).getText().toString());
    }

    @Test
    public void recreatedCertificationScreenKeepsItsState() {
        loginAs("13800000001");
        ActivityController<MyCertificationActivity> controller = Robolectric.buildActivity(MyCertificationActivity.class,
                new Intent().putExtra("personal", true).putExtra("company", false)).setup();
        // recreate destroys and rebuilds the activity with the same intent. The label chosen for
        // "personal" = true must still be shown afterwards.
        controller.recreate();
        assertEquals("修改认证信息", ((TextView) controller.get().findViewById(R.id.tv_complete)).getText().toString());
    }

    @Test
    public void companyCertificationChecksItsFields() throws Exception {
        loginAs("13800000001");
        CompanyCertificationActivity form = Robolectric.buildActivity(CompanyCertificationActivity.class, new Intent()).setup().get();
        // Idles 300 ms before the first tap so that start-up work posted to the looper has run.
        idleFor(300);
        // An empty submit is refused first, on the name field.
        tap(form, R.id.tv_complete);
        assertEquals("请填写法人姓名", toast());
        type(form, R.id.et_name, "王明");
        type(form, R.id.et_phone, "010-12345678");
        type(form, R.id.et_company, "明日商贸有限公司");
        // An 11-character credit code is refused with a format toast. The 18-character code typed
        // next passes that check and moves the refusal on to the missing licence picture.
        type(form, R.id.et_credit_code, "91110000ABC");
        type(form, R.id.et_address, "北京市海淀区");
        tap(form, R.id.tv_complete);
        idleUntil(() -> "统一社会信用代码格式不正确".equals(toast()));
        type(form, R.id.et_credit_code, "91110000MA01ABCD2X");
        tap(form, R.id.tv_complete);
        idleUntil(() -> "请上传营业执照".equals(toast()));
        // None of the refused submits may have reached the store.
        assertTrue(certifications("company").isEmpty());
        pick(form, 0);
        tap(form, R.id.tv_complete);
        idleUntil(form::isFinishing);
        assertEquals("91110000MA01ABCD2X", Store.str(certifications("company").get(0), "credit_code"));
    }
}
