/*
 * Shows a swipeable set of images. initData reads a JSON array of URL strings from the Intent,
 * wraps each in an ImageFragment and hands them to the ViewPager through FragmentAdapter. The
 * title shows the position as "n/total" and is updated by onPageChanged when a page is selected.
 * The back image finishes the activity.
 */
package com.SylaLia;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.SybeLia.FragmentAdapter;
import com.QualeRo.ImageFragment;
import com.NorroRen.BaseFragment;
import com.alibaba.fastjson.JSON;
import com.meldatia.ixvino.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看的页面
 */

public class ReviewActivity extends com.RalveTra.BaseActivity {

    @BindView(R.id.activity_review_textview_title)
    TextView tvTitle;
    @BindView(R.id.activity_review_viewpager)
    ViewPager vpContent;

    private List<BaseFragment> listFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        setSystemBarColor(Color.TRANSPARENT);
        setSystemBarTxtColor(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initWidget() {
        tvTitle.setText("");
    }

    @Override
    protected void initData() {
        listFragments = new ArrayList<>();
        // When the extra yields no list, the pager gets no adapter and the title stays empty.
        // Otherwise the starting page comes from "Intent_Index", which defaults to 0.
        List<String> listUrls = JSON.parseArray(getIntent().getStringExtra("Intent_Data"), String.class);
        // 循环添加fragment对象
        if (listUrls != null) {
            // Every URL gets its own page. The offscreen limit is then set to the page count, so
            // the pager keeps all pages alive once created.
            for (String sUrl : listUrls) {
                ImageFragment imageFragment = new ImageFragment();
                imageFragment.setData(sUrl);
                listFragments.add(imageFragment);
            }
            // 设置viewPage的适配器
            vpContent.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listFragments));
//            翻页不卡顿
            vpContent.setOffscreenPageLimit(listFragments.size());
//            设置显示当前页标题
            if (listFragments.size() > 1) {
                // A single image shows no counter; two or more start at "1/total", for example
                // "1/4".
                tvTitle.setText("1/" + listFragments.size());
            } else {
                tvTitle.setText("");
            }
//            设置显示图片
            vpContent.setCurrentItem(getIntent().getIntExtra("Intent_Index", 0));
        }
    }

    @OnClick({R.id.activity_review_imageview_back})
    public void onViewClicked() {
        finish();
    }

    @SuppressWarnings("unused")
    @OnPageChange(R.id.activity_review_viewpager)
    public void onPageChanged(int position) {
        // position is zero-based, so selecting position 2 of 5 pages shows "3/5".
        tvTitle.setText((position + 1) + "/" + listFragments.size());
    }
}
