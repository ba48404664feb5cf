/*
 * Plain holder for one contact's name, phone numbers, email, postal address, company, remark and
 * website, all kept as strings with no validation and no defaults. The fields are package-visible
 * and start as null.
 */
package com.ixdatro.model;

public class ContactInfo {
	
	String name;
	String phone;
	String email;
	/**
	 * mobile and phone are separate fields, and neither is formatted or checked.
	 */
	String mobile;
	String address;
	/**
	 * city, province and zipCode are set independently of address, and nothing here keeps them
	 * consistent.
	 */
	String city;
	String province;
	String zipCode;
	String company;
	String remark;
	String website;
	
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public String getRemark() {
		return remark;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getMobile() {
		return mobile;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getAddress() {
		return address;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getCity() {
		return city;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getProvince() {
		return province;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCompany() {
		return company;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public void setCompany(String company) {
		this.company = company;
	}

}
