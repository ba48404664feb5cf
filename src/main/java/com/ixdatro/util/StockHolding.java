/*
 * Holds a share count and a price for one stock position, printed with Chinese labels.
 */
package com.ixdatro.util;

/**
 * Description：股票持仓的 股数与价格 键值对
 */
class StockHolding {
	long shares;// 持仓股数
	float price;// 价格
	

	public StockHolding(long shares, float price) {
		this.shares = shares;
		this.price = price;
	}

	@Override
	public String toString() {
		return "数量： " + shares + "股    " + "价格： " + price + "元";
	}
}
