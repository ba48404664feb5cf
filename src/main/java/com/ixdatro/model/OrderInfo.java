/*
 * Collects one order as seventeen private strings, including amounts and timestamps. Values are
 * filled in through setters, with no parsing or validation.
 */
package com.ixdatro.model;

public class OrderInfo {
	private String orderNo;
	private String customerName;
	private String title;
	/**
	 * price, quantity and total are independent strings, so nothing here keeps total equal to
	 * price times quantity. For example, after setPrice("2") and setQuantity("3"), total still
	 * holds whatever was last set, or null.
	 */
	private String price;
	private String quantity;
	private String total;
	private String payMethod;
	private String status;
	private String shipAddress;
	private String remark;
	private String phone;
	private String receiver;
	private String zipCode;
	private String invoice;
	private String note;
	/**
	 * The timestamps remain whatever text they were given; no format is enforced.
	 */
	private String createdAt;
	private String updatedAt;

	public String getTitle() {
		return title;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPrice() {
		return price;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getRemark() {
		return remark;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setShipAddress(String shipAddress) {
		this.shipAddress = shipAddress;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

}
