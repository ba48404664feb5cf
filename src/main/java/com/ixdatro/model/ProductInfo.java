/*
 * Describes one entry with contact details, company, title, id, photo reference and a free-text
 * goodAt field. All are package-visible strings that start as null and are set with no checks.
 */
package com.ixdatro.model;

public class ProductInfo {
	String name;
	String phone;
	String email;
	String address;
	String city;
	String province;
	String zipCode;
	String company;
	String title;
	String remark;
	/**
	 * Kept as a string; this class never parses it or checks it.
	 */
	String id;
	/**
	 * Set independently of company; neither falls back to the other.
	 */
	String companySubname;
	/**
	 * Holds whatever reference the caller supplies; nothing here loads or validates it.
	 */
	String photo;
	String goodAt;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCompanySubname() {
		return companySubname;
	}
	public void setCompanySubname(String companySubname) {
		this.companySubname = companySubname;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setGoodAt(String goodAt) {
		this.goodAt = goodAt;
	}
}
