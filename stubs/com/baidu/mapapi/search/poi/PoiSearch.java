// Stand-in for the Baidu Map SDK (com.baidu.mapapi): the POI search service. There is no map
// service here, so it answers from the small table of places below (around the seeded houses and
// communities in Sanya and Haikou, a place of each category near each), keeping those
// whose name or kinds hold the keyword and that lie within the radius of the location, nearest
// first, one page of pageCapacity. The answer comes on the main thread, as the service's would.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Where the SDK sends a nearby search to its online service, this class works each search out at
 * once against the fixed rows of PLACES. A row is kept when its name or its space-separated kinds
 * contain the keyword as a plain substring. So a keyword of ATM keeps every bank row, and a word
 * found in no row gives an empty list, which PoiResult marks RESULT_NOT_FOUND. Distance from the
 * query point both filters the rows against the radius and orders them, nearest first.
 */
public class PoiSearch {

    /** name, address, kinds (the words a keyword may name), latitude, longitude */
    private static final Object[][] PLACES = {
            {"中国工商银行(解放路支行)", "三亚市天涯区解放路", "银行 金融 ATM", 18.2541, 109.5108},
            {"中国建设银行(新风街支行)", "三亚市天涯区新风街", "银行 金融 ATM", 18.2512, 109.5135},
            {"三亚市第一小学", "三亚市天涯区新建街", "教育 学校 小学", 18.2553, 109.5142},
            {"三亚市第二中学", "三亚市天涯区光明街", "教育 学校 中学", 18.2496, 109.5097},
            {"解放路公交站", "三亚市天涯区解放路", "公交 公交站 公交车站", 18.2532, 109.5102},
            {"新风街公交站", "三亚市天涯区新风街", "公交 公交站 公交车站", 18.2519, 109.5130},
            {"有轨电车解放路站", "三亚市天涯区解放路", "地铁 地铁站 有轨电车", 18.2547, 109.5090},
            {"全民健身中心", "三亚市天涯区胜利路", "运动 健身 体育 体育馆", 18.2575, 109.5125},
            {"海滨游泳馆", "三亚市天涯区三亚湾路", "运动 健身 体育 游泳", 18.2505, 109.5072},
            {"白鹭公园", "三亚市吉阳区迎宾路", "休闲 娱乐 公园", 18.2560, 109.5160},
            {"椰林海鲜餐厅", "三亚市天涯区团结街", "休闲 娱乐 餐饮 美食 餐厅", 18.2505, 109.5112},
            {"明珠广场购物中心", "三亚市天涯区解放路", "购物 商场 购物中心", 18.2530, 109.5150},
            {"旺豪超市(新风街店)", "三亚市天涯区新风街", "购物 超市 便利店", 18.2500, 109.5128},
            {"三亚市人民医院", "三亚市天涯区解放路", "医院 医疗 急诊", 18.2588, 109.5085},
            {"河西社区卫生服务中心", "三亚市天涯区光明街", "医院 医疗 诊所 药店", 18.2515, 109.5090},
            {"中国农业银行(迎宾路支行)", "三亚市吉阳区迎宾路", "银行 金融 ATM", 18.2312, 109.5018},
            {"中国银行(榆亚路支行)", "三亚市吉阳区榆亚路", "银行 金融 ATM", 18.2285, 109.4986},
            {"吉阳区实验幼儿园", "三亚市吉阳区迎宾路", "教育 学校 幼儿园", 18.2321, 109.4979},
            {"三亚市第五小学", "三亚市吉阳区榆亚路", "教育 学校 小学", 18.2276, 109.5021},
            {"迎宾路公交站", "三亚市吉阳区迎宾路", "公交 公交站 公交车站", 18.2306, 109.5006},
            {"榆亚路口公交站", "三亚市吉阳区榆亚路", "公交 公交站 公交车站", 18.2291, 109.4992},
            {"有轨电车迎宾路站", "三亚市吉阳区迎宾路", "地铁 地铁站 有轨电车", 18.2327, 109.5031},
            {"吉阳体育馆", "三亚市吉阳区凤凰路", "运动 健身 体育 体育馆", 18.2268, 109.5040},
            {"活力健身会所", "三亚市吉阳区迎宾路", "运动 健身 体育", 18.2309, 109.5030},
            {"临春河滨公园", "三亚市吉阳区临春河路", "休闲 娱乐 公园", 18.2338, 109.4990},
            {"椰风咖啡馆", "三亚市吉阳区榆亚路", "休闲 娱乐 餐饮 美食 咖啡", 18.2295, 109.5012},
            {"老街粉店", "三亚市吉阳区凤凰路", "餐饮 美食 餐厅", 18.2280, 109.5008},
            {"吉阳购物广场", "三亚市吉阳区迎宾路", "购物 商场 购物中心", 18.2318, 109.5045},
            {"南国超市(榆亚路店)", "三亚市吉阳区榆亚路", "购物 超市 便利店", 18.2289, 109.4975},
            {"三亚中心医院", "三亚市吉阳区凤凰路", "医院 医疗 急诊", 18.2262, 109.4995},
            {"吉阳区妇幼保健院", "三亚市吉阳区迎宾路", "医院 医疗 诊所", 18.2330, 109.5010},
            {"中国工商银行(海棠湾支行)", "三亚市海棠区海棠北路", "银行 金融 ATM", 18.3315, 109.7285},
            {"海棠北路公交站", "三亚市海棠区海棠北路", "公交 公交站 公交车站", 18.3290, 109.7310},
            {"有轨电车海棠湾站", "三亚市海棠区海棠北路", "地铁 地铁站 有轨电车", 18.3320, 109.7320},
            {"海棠湾第一小学", "三亚市海棠区海棠南路", "教育 学校 小学", 18.3280, 109.7290},
            {"海棠湾人民医院", "三亚市海棠区海棠北路", "医院 医疗 急诊", 18.3310, 109.7330},
            {"海棠湾免税购物中心", "三亚市海棠区海棠北路", "购物 商场 购物中心", 18.3330, 109.7300},
            {"海棠湾体育中心", "三亚市海棠区海棠南路", "运动 健身 体育", 18.3275, 109.7315},
            {"海棠湾滨海公园", "三亚市海棠区海棠北路", "休闲 娱乐 公园", 18.3325, 109.7275},
            {"中国建设银行(大东海支行)", "三亚市吉阳区榆亚路", "银行 金融 ATM", 18.2235, 109.5255},
            {"大东海公交站", "三亚市吉阳区榆亚路", "公交 公交站 公交车站", 18.2215, 109.5280},
            {"有轨电车大东海站", "三亚市吉阳区榆亚路", "地铁 地铁站 有轨电车", 18.2240, 109.5285},
            {"大东海小学", "三亚市吉阳区海韵路", "教育 学校 小学", 18.2210, 109.5260},
            {"大东海社区卫生服务站", "三亚市吉阳区海韵路", "医院 医疗 诊所", 18.2245, 109.5265},
            {"大东海广场", "三亚市吉阳区榆亚路", "购物 商场 购物中心", 18.2220, 109.5295},
            {"大东海健身中心", "三亚市吉阳区海韵路", "运动 健身 体育", 18.2230, 109.5245},
            {"大东海滨海浴场", "三亚市吉阳区榆亚路", "休闲 娱乐 海滩", 18.2205, 109.5275},
            {"中国邮政储蓄银行(鹿岭路支行)", "三亚市吉阳区鹿岭路", "银行 金融 ATM", 18.2160, 109.5090},
            {"鹿岭路公交站", "三亚市吉阳区鹿岭路", "公交 公交站 公交车站", 18.2140, 109.5110},
            {"有轨电车鹿回头站", "三亚市吉阳区鹿岭路", "地铁 地铁站 有轨电车", 18.2165, 109.5115},
            {"鹿回头中学", "三亚市吉阳区鹿岭路", "教育 学校 中学", 18.2135, 109.5095},
            {"鹿回头社区医院", "三亚市吉阳区鹿岭路", "医院 医疗 诊所", 18.2155, 109.5120},
            {"鹿岭便利超市", "三亚市吉阳区鹿岭路", "购物 超市 便利店", 18.2145, 109.5085},
            {"鹿回头网球中心", "三亚市吉阳区鹿岭路", "运动 健身 体育", 18.2170, 109.5100},
            {"鹿回头风景区", "三亚市吉阳区鹿岭路", "休闲 娱乐 公园", 18.2130, 109.5105},
            {"中国农业银行(三亚湾支行)", "三亚市天涯区三亚湾路", "银行 金融 ATM", 18.2735, 109.4670},
            {"三亚湾路公交站", "三亚市天涯区三亚湾路", "公交 公交站 公交车站", 18.2755, 109.4650},
            {"有轨电车三亚湾站", "三亚市天涯区三亚湾路", "地铁 地铁站 有轨电车", 18.2740, 109.4640},
            {"三亚湾小学", "三亚市天涯区椰林路", "教育 学校 小学", 18.2760, 109.4665},
            {"三亚湾社区卫生服务中心", "三亚市天涯区椰林路", "医院 医疗 诊所", 18.2730, 109.4655},
            {"椰林路超市", "三亚市天涯区椰林路", "购物 超市 便利店", 18.2750, 109.4675},
            {"三亚湾健身步道", "三亚市天涯区三亚湾路", "运动 健身 体育", 18.2725, 109.4665},
            {"椰梦长廊", "三亚市天涯区三亚湾路", "休闲 娱乐 公园", 18.2765, 109.4645},
            {"中国银行(亚龙湾支行)", "三亚市吉阳区亚龙湾路", "银行 金融 ATM", 18.2255, 109.6390},
            {"亚龙湾路公交站", "三亚市吉阳区亚龙湾路", "公交 公交站 公交车站", 18.2245, 109.6410},
            {"有轨电车亚龙湾站", "三亚市吉阳区亚龙湾路", "地铁 地铁站 有轨电车", 18.2260, 109.6405},
            {"亚龙湾国际学校", "三亚市吉阳区亚龙湾路", "教育 学校", 18.2240, 109.6395},
            {"亚龙湾国际医院", "三亚市吉阳区亚龙湾路", "医院 医疗 急诊", 18.2250, 109.6420},
            {"亚龙湾百花谷商业街", "三亚市吉阳区亚龙湾路", "购物 商场 购物中心", 18.2235, 109.6405},
            {"亚龙湾网球俱乐部", "三亚市吉阳区亚龙湾路", "运动 健身 体育", 18.2265, 109.6385},
            {"亚龙湾热带天堂公园", "三亚市吉阳区亚龙湾路", "休闲 娱乐 公园", 18.2270, 109.6400},
            {"中国建设银行(崖州支行)", "三亚市崖州区崖州湾大道", "银行 金融 ATM", 18.3525, 109.1765},
            {"崖州湾大道公交站", "三亚市崖州区崖州湾大道", "公交 公交站 公交车站", 18.3515, 109.1780},
            {"有轨电车崖州站", "三亚市崖州区崖州湾大道", "地铁 地铁站 有轨电车", 18.3530, 109.1775},
            {"崖州中学", "三亚市崖州区南山路", "教育 学校 中学", 18.3510, 109.1770},
            {"崖州区人民医院", "三亚市崖州区南山路", "医院 医疗 急诊", 18.3535, 109.1760},
            {"崖州湾购物中心", "三亚市崖州区崖州湾大道", "购物 商场 购物中心", 18.3520, 109.1785},
            {"崖州湾体育中心", "三亚市崖州区崖州湾大道", "运动 健身 体育", 18.3505, 109.1760},
            {"崖州古城公园", "三亚市崖州区南山路", "休闲 娱乐 公园", 18.3540, 109.1775},
            {"中国工商银行(滨江路支行)", "海口市龙华区滨江路", "银行 金融 ATM", 20.0215, 110.2995},
            {"滨江路公交站", "海口市龙华区滨江路", "公交 公交站 公交车站", 20.0195, 110.3010},
            {"有轨电车滨江站", "海口市龙华区滨江路", "地铁 地铁站 有轨电车", 20.0210, 110.3020},
            {"滨江小学", "海口市龙华区滨江路", "教育 学校 小学", 20.0200, 110.2990},
            {"龙华区人民医院", "海口市龙华区滨江路", "医院 医疗 急诊", 20.0220, 110.3010},
            {"滨江购物广场", "海口市龙华区滨江路", "购物 商场 购物中心", 20.0190, 110.3000},
            {"滨江体育馆", "海口市龙华区滨江路", "运动 健身 体育", 20.0225, 110.3000},
            {"滨江公园", "海口市龙华区滨江路", "休闲 娱乐 公园", 20.0205, 110.3025},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when this search was destroyed; the answer then never comes.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || option.keyword == null) {
            throw new IllegalArgumentException("option or location or keyword can not be null");
        }
        if (destroyed) {
            return false;
        }
        final LatLng center = option.location;
        List<PoiInfo> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            String name = (String) place[0];
            String kinds = (String) place[2];
            if (!name.contains(option.keyword) && !kinds.contains(option.keyword)) {
                continue;
            }
            LatLng at = new LatLng((Double) place[3], (Double) place[4]);
            if (distance(center, at) <= option.radius) {
                PoiInfo info = new PoiInfo();
                info.name = name;
                info.address = (String) place[1];
                info.location = at;
                found.add(info);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(center, a.location), distance(center, b.location));
            }
        });
        // Only the option's defaults reach here, pageNum 0 and pageCapacity 10, since the option
        // in this stub has no way to set either. A search therefore returns at most the nearest
        // ten matches: with 25 matches, from is 0 and to is 10.
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        int to = Math.min(found.size(), from + option.pageCapacity);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        // The haversine formula on a sphere of radius 6,371 km, computed here rather than by a
        // service. For example, two points 0.001 degrees of latitude apart come out about 111 m
        // apart, so a radius of 1000 reaches roughly 0.009 degrees north or south.
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
