/*
 * Shows a community summary: reference price, building period, area, house count, a photo, and a
 * line chart of values over labelled x points, with a tap target that opens the community detail
 * screen. onLayoutAfter configures the chart's look and touch behaviour once. bindData then stores
 * the bean, fills the texts and image, and replaces the chart data. onClick reads the stored bean,
 * so it depends on bindData having run.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewShCommunityIntroBean;
import com.eltenix.fff.util.ImageLoadUtil;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.CustomTextView;

public class ShCommunityIntroHolder extends BaseHolder implements OnChartValueSelectedListener {

  private int concatTxtColor;
  private ViewShCommunityIntroBean bean;

  @BindView(R.id.tvReferPrice)
  CustomTextView tvReferPrice;
  @BindView(R.id.tvBuildingPeriod)
  CustomTextView tvBuildingPeriod;
  @BindView(R.id.tvBuildingArea)
  CustomTextView tvBuildingArea;
  @BindView(R.id.tvHouseNum)
  CustomTextView tvHouseNum;
  @BindView(R.id.ivCommunityPic)
  ImageView ivCommunityPic;
  @BindView(R.id.tvUnit)
  CustomTextView tvUnit;
  @BindView(R.id.lineChart)
  LineChart lineChart;
  @BindView(R.id.tvShowCommunityDetail)
  TextView tvShowCommunityDetail;


  public ShCommunityIntroHolder(Context context) {
    super(context);
  }

  public ShCommunityIntroHolder(Context context, ViewGroup root) {
    super(context, root);
  }

  @Override
  public void onLayoutBefore() {
    super.onLayoutBefore();
    // Orange used for the reference price text. The chart line below uses the same color.
    concatTxtColor = Color.parseColor("#E46713");
  }

  @Override
  public int onLayoutId() {
    return R.layout.view_sh_community_intro;
  }

  @Override
  public void onLayoutAfter() {
    // Chart settings are applied once here. bindData only changes data and labels, so these
    // settings persist across rebinds.
    lineChart.setOnChartValueSelectedListener(this);

    // 取消图标的网格背景
    lineChart.setDrawGridBackground(false);

    // 禁用描述文本
    lineChart.getDescription().setEnabled(false);

    // 禁用图表边框
    lineChart.setDrawBorders(false);

    // remove left y-axis
    lineChart.getAxisLeft().setEnabled(false);

    // 启用右侧的Y轴边框线条
    lineChart.getAxisRight().setDrawAxisLine(true);

    // 禁用右侧Y轴的网格背景
    lineChart.getAxisRight().setDrawGridLines(false);

    // 启用X轴边框线条
    lineChart.getXAxis().setDrawAxisLine(true);

    // 启用网格背景坐标
    lineChart.getXAxis().setDrawGridLines(true);

    // X轴的位置
    lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

    // 点击表格，单独显示节点数据
    lineChart.setTouchEnabled(true);

    // 是否能拖动图表呈现数据内容
    lineChart.setDragEnabled(true);

    // 是否能缩放图表
    lineChart.setScaleEnabled(true);
    // With pinch zoom off, the two axes scale independently instead of together.
    lineChart.setPinchZoom(false);

    // 隐藏图例
    lineChart.getLegend().setEnabled(false);
  }

  @OnClick({R.id.tvShowCommunityDetail})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvShowCommunityDetail:
        UIHelper.showCommunityDetail(_activity,bean.getCommunityName(),bean.getCommunityId());
        break;
    }
  }

  public void bindData(ViewShCommunityIntroBean bean) {
    this.bean = bean;
    // String.concat throws on a null argument, so both the price and its unit must be non-null.
    // For example, "32000" and "/m2" become "32000/m2".
    tvReferPrice.setConcatText(bean.getReferPrice().concat(bean.getReferPriceUnit()),concatTxtColor);
    tvBuildingPeriod.setConcatText(bean.getBuildingPeriod());
    tvBuildingArea.setConcatText(bean.getBuildingArea());
    tvHouseNum.setConcatText(bean.getHouseNum());
    ImageLoadUtil.load(_activity,ivCommunityPic,bean.getCommunityPic());

    // The chart unit is wrapped in parentheses, so "m2" shows as "(m2)". getChartUnit must not be
    // null.
    tvUnit.setConcatText("(".concat(bean.getChartUnit()).concat(")"));

    //设置x 坐标名
    XAxis xAxis = lineChart.getXAxis();
    // IndexAxisValueFormatter turns an x value into the label at that index, so chart entries need
    // x values 0, 1, 2 and so on to line up with getxAxis. Forcing the label count to the list
    // size (6 labels for 6 points) spaces the labels evenly across the axis.
    xAxis.setValueFormatter(new IndexAxisValueFormatter(bean.getxAxis()));
    xAxis.setLabelCount(bean.getxAxis().size(), true);

    // 创建图表
    LineDataSet set1 = new LineDataSet(bean.getChartData(), "DataSet");
    // A new data set is built on each bind, so the old chart data is replaced rather than appended
    // to.
    set1.setLineWidth(1.5f);
    set1.setCircleRadius(3f);
    set1.setColor(Color.parseColor("#E46713"));
    set1.setCircleColor(Color.parseColor("#E46713"));
    set1.setCircleHoleColor(Color.parseColor("#E46713"));

    // 添加数据
    LineData data = new LineData(set1);
    lineChart.setData(data);
    // invalidate redraws the chart so the new data appears immediately.
    lineChart.invalidate();
  }

  @Override
  public void onValueSelected(Entry e, Highlight h) {

  }

  @Override
  public void onNothingSelected() {

  }
}
