package com.brivetor.lib_common.ui.fragment.radio;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_audio_player.bean.MediaItem;
import com.brivetor.lib_audio_player.manager.AudioPlayManager;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.audio.AudioPlayListResponse;

import java.util.ArrayList;
import java.util.List;

import app.common.ApiEndpoints;

/**
 * RadioPlayActivity's player: plays the list that the screen's "key_list_code" names through
 * AudioPlayManager. The side menu lists its tracks; a track that is not free asks a user who is
 * no VIP member to buy. exitTipView asks for a second back press.
 */
public class PlayerFragment extends Fragment {
    public final Fragment menuFragment = new MenuFragment();
    public View exitTipView;
    public AudioPlayManager player;
    private List<MediaItem> tracks = new ArrayList<>();
    private final int menuId = View.generateViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        FrameLayout menu = new FrameLayout(requireContext());
        menu.setId(menuId);
        root.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tip = new TextView(requireContext());
        tip.setText(R.string.radio_exit_tip);
        tip.setVisibility(View.GONE);
        root.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        exitTipView = tip;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState == null && !menuFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(menuId, menuFragment).commit();
        }
        player = AudioPlayManager.getInstance();
        player.init(requireContext());
        ListRequest request = new ListRequest();
        request.setCode(requireActivity().getIntent().getStringExtra("key_list_code"));
        request.setCur(1);
        request.setPageSize(100);
        HttpClient.postJson(ApiEndpoints.listDetailUrl, request, new BeanCallback<AudioPlayListResponse>(AudioPlayListResponse.class) {
            @Override
            public void onSuccess(AudioPlayListResponse bean) {
                if (!isAdded() || bean == null || bean.getPb() == null || bean.getPb().getDataList() == null) return;
                tracks = bean.getPb().getDataList();
                player.setPlaylist(tracks, request.getCode());
                List<String> names = new ArrayList<>();
                for (MediaItem item : tracks) names.add(item.getName());
                ((ListFragment) menuFragment).setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
                if (!tracks.isEmpty()) play(0);
            }
        });
    }

    void play(int index) {
        if (tracks.get(index).getFreeFlag() == 1 || ConfigManager.getUserBean().isVipAndMember()) {
            player.playAt(index);
        } else {
            MemberDelegate2.getInstance().openOrder(true, 4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) player.destroy();
    }

    /** The side menu: a click plays the track. */
    public static class MenuFragment extends ListFragment {
        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            ((PlayerFragment) requireParentFragment()).play(position);
        }
    }
}
