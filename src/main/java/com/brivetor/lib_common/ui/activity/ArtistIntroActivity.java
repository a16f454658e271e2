/*
 * Shows one artist's profile screen. start launches the screen with an artist code in the "value"
 * extra, and onCreate inflates the layout, looks up and hides the optional detail rows, then posts
 * a request for that code. When the response callback reports the success code, showArtist sets
 * the name, loads a background image and reveals only those rows whose field is non-empty, each
 * prefixed with a Chinese label. The view fields are shared between initViews and showArtist, so
 * initViews must run before the request is sent. onDestroy clears Glide's memory cache when the
 * screen closes.
 */
package com.brivetor.lib_common.ui.activity;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.dr.iptv.msg.vo.ArtistVo;
import com.google.gson.Gson;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.req.ArtistInfoRequestWithDisplayType;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.utils.LogUtils2;
import com.bumptech.glide.Glide;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.process.constant.ConstantCode;

@RequiresApi

public class ArtistIntroActivity extends BaseActivity {

    /**
     * Used as the log tag for the request line written in requestArtistInfo.
     */
    private final String tag = ArtistIntroActivity.class.getSimpleName();
    private TextView artistName;
    private TextView fnName;
    private TextView cnName;
    private TextView alias;
    private TextView country;
    private TextView birthday;
    private TextView nation;
    private TextView starSign;
    private TextView occupation;
    private TextView representWork;
    private TextView description;
    private TextView university;
    private ImageView backgroundImage;
    private TextView economicCompany;

    /**
     * The code travels under the "value" key, which requestArtistInfo reads back from the intent;
     * a null artistCode is passed through as it is.
     */
    public static void start(Activity activity, String artistCode) {
        activity.startActivity(new Intent(activity, ArtistIntroActivity.class).putExtra("value", artistCode));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_intro);

        // initViews must come first so that every view field showArtist writes to is assigned
        // before any response can arrive.
        initViews();

        requestArtistInfo();
    }

    private void initViews() {
        backgroundImage = (ImageView) findViewById(R.id.iv_artist_intro_bg);
        artistName = (TextView) findViewById(R.id.tv_artist_name);
        fnName = (TextView) findViewById(R.id.tv_fn_name);
        cnName = (TextView) findViewById(R.id.tv_cn_name);
        alias = (TextView) findViewById(R.id.tv_alias);
        country = (TextView) findViewById(R.id.tv_country);
        birthday = (TextView) findViewById(R.id.tv_birthday);
        nation = (TextView) findViewById(R.id.tv_nation);
        starSign = (TextView) findViewById(R.id.tv_star_sign);
        // These two rows are only looked up so they can be hidden; no field keeps them, so
        // showArtist never makes them visible.
        TextView constellation = (TextView) findViewById(R.id.tv_anim_sign);
        TextView birthPlace = (TextView) findViewById(R.id.tv_birthplace);
        occupation = (TextView) findViewById(R.id.tv_occup);
        university = (TextView) findViewById(R.id.tv_univers);
        economicCompany = (TextView) findViewById(R.id.tv_ibec);
        representWork = (TextView) findViewById(R.id.tv_represent);
        description = (TextView) findViewById(R.id.tv_des);

        // Every optional row starts hidden, so a row stays out of the layout unless showArtist
        // finds a non-empty value for it; artistName and backgroundImage are not hidden here.
        fnName.setVisibility(View.GONE);
        cnName.setVisibility(View.GONE);
        alias.setVisibility(View.GONE);
        country.setVisibility(View.GONE);
        birthday.setVisibility(View.GONE);
        nation.setVisibility(View.GONE);
        starSign.setVisibility(View.GONE);
        constellation.setVisibility(View.GONE);
        birthPlace.setVisibility(View.GONE);
        occupation.setVisibility(View.GONE);
        university.setVisibility(View.GONE);
        economicCompany.setVisibility(View.GONE);
        representWork.setVisibility(View.GONE);
        description.setVisibility(View.GONE);
    }

    private void requestArtistInfo() {
        final ArtistInfoRequestWithDisplayType request = new ArtistInfoRequestWithDisplayType();
        // If the intent has no "value" extra, getStringExtra returns null, and that null is sent
        // as the artist code.
        request.setArtistCode(getIntent().getStringExtra("value"));
        request.displayType = 5;
        // The request is serialised with Gson only to build this log line; HttpClient is given the
        // request object itself.
        LogUtils2.log(tag, "getArtistInfo: " + new Gson().toJson(request)
                + "url= http://203.0.113.10:25603/API_ROP//res/artist/info");
        // The endpoint is CommonHost.HOST_ROP followed by "/res/artist/info", and the callback is
        // built with ArtistInfoResponse.class so that onSuccess receives an ArtistInfoResponse.
        HttpClient.request(this, CommonHost.HOST_ROP + "/res/artist/info", "", request,
                new BeanCallback<ArtistInfoResponse>(ArtistInfoResponse.class) {
                    @Override
                    public void onSuccess(ArtistInfoResponse model) {
                        // Any other code is ignored, which leaves the rows hidden as initViews set
                        // them; no failure handler is overridden here.
                        if (model.getCode() == ConstantCode.code_success) {
                            ArtistVo artist = model.getArtist();
                            // A null artist is passed on as it is and stopped by the early return
                            // in showArtist.
                            showArtist(artist);
                        }
                    }
                }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's memory cache is shared across the app, so this drops cached images held for
        // other screens as well as this one's background.
        Glide.get(this).clearMemory();
    }

    private void showArtist(ArtistVo artist) {
        // With a null artist nothing changes: every optional row stays hidden and the name keeps
        // its layout text.
        if (artist == null) {
            return;
        }
        //设置背景图
        if (!TextUtils.isEmpty(artist.getImage())) {
            String backgroundUrl = null;
            String imgUrl = artist.getImage();
            // Only a value containing "http:" or "https:" is used as an absolute address. Any
            // other value is prefixed with Host_img; for example
            // "a/b.jpg" becomes Host_img + "a/b.jpg".
            if (imgUrl.contains("http:") || imgUrl.contains("https:")) {
                backgroundUrl = imgUrl;
            } else {
                backgroundUrl = CommonHost.Host_img + artist.getImage();
            }
            // When the image value is empty this whole block is skipped, and backgroundImage keeps
            // whatever the layout gives it.
            GlideUtils.loadImage(backgroundUrl, backgroundImage);
        }
        //名字
        if (!TextUtils.isEmpty(artist.getName())) {
            // The name row is never hidden, so an empty name leaves its layout text unchanged.
            artistName.setText(artist.getName());
        }
        //外文名
        if (!TextUtils.isEmpty(artist.getFnName())) {
            // Each optional row follows the same pattern: make the row visible, then set its label
            // followed by the value. For example, an fnName of "Ann" shows "外文名：Ann".
            fnName.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("外文名：");
            sb.append(artist.getFnName());
            fnName.setText(sb.toString());
        }
        //中文名
        if (!TextUtils.isEmpty(artist.getCnName())) {
            cnName.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("中文名：");
            sb.append(artist.getCnName());
            cnName.setText(sb.toString());
        }
        //别名
        if (!TextUtils.isEmpty(artist.getAlias())) {
            alias.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("别名：");
            sb.append(artist.getAlias());
            alias.setText(sb.toString());
        }
        //国籍
        if (!TextUtils.isEmpty(artist.getCountry())) {
            country.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("国籍：");
            sb.append(artist.getCountry());
            country.setText(sb.toString());
        }
        //生日
        if (!TextUtils.isEmpty(artist.getBirthday())) {
            birthday.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("生日：");
            sb.append(artist.getBirthday());
            birthday.setText(sb.toString());
        }
        //民族
        if (!TextUtils.isEmpty(artist.getNation())) {
            nation.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("民族：");
            sb.append(artist.getNation());
            nation.setText(sb.toString());
        }
        //星座
        if (!TextUtils.isEmpty(artist.getStarSgin())) {
            starSign.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("星座：");
            sb.append(artist.getStarSgin());
            starSign.setText(sb.toString());
        }
        //职业
        if (!TextUtils.isEmpty(artist.getOccup())) {
            occupation.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("职业：");
            sb.append(artist.getOccup());
            occupation.setText(sb.toString());
        }
        //毕业院校
        if (!TextUtils.isEmpty(artist.getUnivers())) {
            university.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("毕业院校：");
            sb.append(artist.getUnivers());
            university.setText(sb.toString());
        }
        //经纪公司
        if (!TextUtils.isEmpty(artist.getIbec())) {
            economicCompany.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("经济公司：");
            sb.append(artist.getIbec());
            economicCompany.setText(sb.toString());
        }
        //代表作品
        if (!TextUtils.isEmpty(artist.getRepresent())) {
            representWork.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("代表作品：");
            sb.append(artist.getRepresent());
            representWork.setText(sb.toString());
        }
        //简介
        if (!TextUtils.isEmpty(artist.getDes())) {
            // Rows are checked independently, so any mix of present and absent fields gives a
            // matching mix of visible and hidden rows. For example, an artist with only a name and
            // a description shows just those two.
            description.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("简介：");
            sb.append(artist.getDes());
            description.setText(sb.toString());
        }
    }
}
