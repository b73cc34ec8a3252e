package com.eltenix.fff.util;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide constants.
 */
public class AppConst {

    /**
     * Home grid function codes the app can open: 6 新房, 5 二手房, 7 租房, 18 小区, 102 我要卖房,
     * 103 推荐赚钱, 8 资讯, 100 地图找房, 15 看房团, 104 房贷计算器. Entries with any other code are
     * not shown.
     */
    public static final List<String> modType = Arrays.asList("6", "5", "7", "18", "102", "103", "8", "100", "15", "104");
}
