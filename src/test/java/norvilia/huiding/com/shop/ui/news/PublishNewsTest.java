/*
 * Robolectric tests of publishing, listing and deleting user 1's own news. openMyNews logs in,
 * builds MyPublishNewsActivity and stores its controller and list in fields. openPublish goes on
 * from there through tv_right to PublishNewsActivity. The controller is stored so that a test can
 * pause and resume the list screen, which makes it reload after a publish.
 */
package norvilia.huiding.com.shop.ui.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.luck.picture.lib.PictureSelectorActivity;

import norvilia.huiding.com.shop.R;
import norvilia.huiding.com.shop.ShopTestBase;
import norvilia.huiding.com.shop.ui.my.activity.MyPublishNewsActivity;
import norvilia.huiding.com.shop.ui.my.activity.PublishNewsActivity;

public class PublishNewsTest extends ShopTestBase {

    private ActivityController<MyPublishNewsActivity> mMine;
    private RecyclerView mList;

    private void openMyNews(int count) {
        loginAs("13800000001");
        mMine = Robolectric.buildActivity(MyPublishNewsActivity.class).setup();
        mList = mMine.get().findViewById(R.id.recyclerView);
        // count is the number of rows the list must reach before the test goes on; user 1 starts
        // with one.
        idleUntil(() -> mList.getAdapter() != null && mList.getAdapter().getItemCount() == count);
    }

    private PublishNewsActivity openPublish() {
        openMyNews(1);
        mMine.get().findViewById(R.id.tv_right).performClick();
        // started as for a result: taken from that list, where the video picker comes next
        return Robolectric.buildActivity(PublishNewsActivity.class,
                shadowOf(mMine.get()).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void publishedVideoShowsInMyNews() throws Exception {
        // These bytes are compared at the end with the upload the server stored for the published
        // video.
        byte[] clip = "a short clip".getBytes(StandardCharsets.UTF_8);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery/clip.mp4");
        // mkdirs creates the gallery folder under the cache directory, so the write below has a
        // folder to write into.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), clip);
        PublishNewsActivity publish = openPublish();

        publish.findViewById(R.id.fl_add_video).performClick();
        idleUntil(() -> shadowOf(publish).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        // The picker is built from the intent the publish screen started; its grid is reached by
        // position in the content layout (the second child of content's first child), and grid
        // item 0 is tapped.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(null, 0, 0);
        // The picker's result intent is handed to the publish screen as its activity result, and
        // iv_close becoming visible shows that the video was taken.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idleUntil(() -> publish.findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);

        ((EditText) publish.findViewById(R.id.et_title)).setText("新开的书店");
        ((EditText) publish.findViewById(R.id.et_content)).setText("书店在河边");
        // Confirm posts the news and the screen finishes on success; the server row must belong to
        // user 1, and its uploaded video must hold exactly the bytes of clip.
        publish.findViewById(R.id.btn_confirm).performClick();
        idleUntil(publish::isFinishing);
        JsonObject row = server.store().find("news", "title", "新开的书店");
        assertEquals("1", row.get("user_id").getAsString());
        assertArrayEquals(clip, server.store().upload(row.get("video").getAsString()));

        // Pausing and resuming the stored controller makes the list reload, after which it holds
        // two rows.
        mMine.pause().resume();
        idleUntil(() -> mList.getAdapter().getItemCount() == 2);
    }

    @Test
    public void publishNeedsAVideoFirst() {
        PublishNewsActivity publish = openPublish();
        // The picker is started but never answered, so the publish screen has no video when
        // confirm is tapped.
        publish.findViewById(R.id.fl_add_video).performClick();
        idleUntil(() -> shadowOf(publish).peekNextStartedActivityForResult() != null);
        ((EditText) publish.findViewById(R.id.et_title)).setText("新开的书店");
        publish.findViewById(R.id.btn_confirm).performClick();
        // Idling 300 ms gives a request time to go out; no call to the post endpoint, no finish
        // and no stored row together show that the confirm was refused.
        idleFor(300);
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("/api/myMoments/post.html")));
        assertFalse(publish.isFinishing());
        assertNull(server.store().find("news", "title", "新开的书店"));
    }

    @Test
    public void deleteRemovesMyNews() {
        openMyNews(1);
        // The list is laid out first so that the view holder for row 0 exists for the long click.
        mList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        mList.layout(0, 0, 1080, 4000);
        // The long click opens an AlertDialog, and its positive button confirms deleting news
        // 6002, after which the list must be empty.
        mList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> mList.getAdapter().getItemCount() == 0);
        assertNull(server.store().find("news", "moments_id", 6002));
    }
}
