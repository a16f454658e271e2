/*
 * Album details screen launched through static helpers that put the album code, a type and an
 * optional tag id into an Intent and start it for result. onCreate reads the code and tag extras
 * and adds either the Letv or the standard details fragment, depending on
 * MemberDelegate2.isLetv(). A static list shared by all instances tracks open screens, finishing
 * the oldest so that at most two stay listed, and it is emptied when a launch comes from a
 * different screen. The Storage key albumArtist is set TRUE on each creation and reset to FALSE
 * once the list empties.
 */
package com.brivetor.lib_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.ui.fragment.AlbumDetailsFragment;
import com.brivetor.lib_letv.AlbumDetailsOfLetvFragment;
import com.brivetor.lib_member.delegate.MemberDelegate2;

import app.channel.Storage;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>describe：专辑详情页</p>
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class AlbumDetailsActivity extends BaseActivity {

    private Fragment fragment;
    /**
     * Static, so it is shared by every instance; index 0 is the oldest registered screen.
     */
    private static List<AlbumDetailsActivity> activityStack = new ArrayList<>();
    private static final int MAX_STACK_SIZE = 3;

    private void pushActivity(AlbumDetailsActivity activity) {
        activityStack.add(activity);
        // Checked after adding: when a third screen is added the size reaches 3, so the oldest is
        // removed and finished, leaving two.
        if (activityStack.size() >= MAX_STACK_SIZE) {
            activityStack.remove(0).finish();
        }
    }

    private void removeActivity(AlbumDetailsActivity activity) {
        // An entry already evicted by pushActivity is no longer in the list, so removing it here
        // changes nothing.
        activityStack.remove(activity);
    }

    /**
     * @param activity
     * @param code     专辑code
     */
    public static void startAlbumDetails(Activity activity, String code) {
        startAlbumDetailsOfType(activity, code, "vlist");
    }

    /**
     * 进入专辑详情
     *
     * @param activity
     * @param code     专辑code
     * @param type     进入类别
     */
    public static void startAlbumDetailsOfType(Activity activity, String code, String type) {
        Activity mActivity = ActivityListManager.getInstance().currentActivity();
        // Opening from a different screen starts a fresh chain: up to MAX_STACK_SIZE removals
        // empty the list, since it never holds more than two.
        if (!(mActivity instanceof AlbumDetailsActivity)) {
            for (int i = 0; i < MAX_STACK_SIZE; i++) {
                if (activityStack.size() > 0) {
                    activityStack.remove(0).finish();
                }
            }
        }

        Intent intent = new Intent(activity, AlbumDetailsActivity.class);
        if (MemberDelegate2.getInstance().isLetv()) {
            // In Letv mode, CLEAR_TOP makes Android close the activities above an existing
            // instance in the task instead of stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("key_album_code", code);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, SkipNavigator.REQUEST_CODE);
    }

    /**
     * @param activity
     * @param code
     * @param tag      标签
     */
    public static void startAlbumDetailsWithTag(Activity activity, String code, String type, String tag) {
        Activity mActivity = ActivityListManager.getInstance().currentActivity();
        if (!(mActivity instanceof AlbumDetailsActivity)) {
            for (int i = 0; i < MAX_STACK_SIZE; i++) {
                if (activityStack.size() > 0) {
                    activityStack.remove(0).finish();
                }
            }
        }
        Intent intent = new Intent(activity, AlbumDetailsActivity.class);
        if (MemberDelegate2.getInstance().isLetv()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("key_album_code", code);
        intent.putExtra("tag_id", tag);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, SkipNavigator.REQUEST_CODE);
    }

    /**
     * @param activity
     * @param code
     * @param tag
     */
    public static void startAlbumDetailsByTag(Activity activity, String code, String tag) {
        startAlbumDetailsWithTag(activity, code, "vlist", tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albumdetails_container);
        removeAllFragments();
        String album_code = getIntent().getStringExtra("key_album_code");
        String tagId = getIntent().getStringExtra("tag_id");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Same isLetv check as the launchers; tagId is null when started through startAlbumDetails
        // or startAlbumDetailsOfType, which set no tag_id extra.
        if (MemberDelegate2.getInstance().isLetv()) {
            AlbumDetailsOfLetvFragment fragment = AlbumDetailsOfLetvFragment.Companion.newInstance(album_code, tagId);
            fragmentManager.beginTransaction().add(R.id.frame_container, fragment).commit();
        } else {
            AlbumDetailsFragment fragment = AlbumDetailsFragment.Companion.newInstance(album_code, tagId);
            fragmentManager.beginTransaction().add(R.id.frame_container, fragment).commit();
        }
        // Registering may finish the oldest listed instance when this is the third one.
        pushActivity(this);
        Storage.put("albumArtist", Boolean.TRUE);
    }

    @Override
    protected void onDestroy() {
        removeActivity(this);
        // The flag goes back to FALSE only once the last tracked instance is destroyed.
        if (null != activityStack && activityStack.size() == 0) {
            Storage.put("albumArtist", Boolean.FALSE);
        }
        super.onDestroy();
        if (null != fragment) {
            fragment = null;
        }
    }
}
