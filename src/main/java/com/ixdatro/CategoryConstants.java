/*
 * Pairs category ids with display names through two parallel arrays and builds a lookup map from
 * them.
 */
package com.ixdatro;

import java.util.HashMap;
import java.util.Map;

public class CategoryConstants {
	public static final String[] CATEGORY_IDS = {"0", 
		"9999", "9998", "1", "2", "3", "4", "5", "6"};
	public static final String[] CATEGORY_NAMES = {"全部分类", 
		"专家论市", "即时评盘", "重大财经", "板块聚焦", "个股研究",
		"公司公告", "大盘分析", "交易提醒"};
	
	/**
	 * Entry i of CATEGORY_IDS maps to entry i of CATEGORY_NAMES, so both arrays must keep the same
	 * order and length.
	 */
	public static Map buildCategoryMap() {
		Map ret = new HashMap();
		int length = CATEGORY_IDS.length;
		for (int i = 0; i < length; i++) {
			ret.put(CATEGORY_IDS[i], CATEGORY_NAMES[i]);
		}
		return ret;
	}
}
