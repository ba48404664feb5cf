/*
 * Holds a user profile as fifteen private string fields, from name and gender to avatar and
 * nickname. Each field has a getter and a setter, and there is no other behavior.
 */
package com.ixdatro.model;

public class ProfileInfo {
	private String name;
	/**
	 * Free text, with no set of allowed values enforced.
	 */
	private String gender;
	/**
	 * A plain string, so no date format or range is checked.
	 */
	private String birthday;
	private String phone;
	private String email;
	private String address;
	private String city;
	private String province;
	private String zipCode;
	private String company;
	private String position;// 职务
	private String website;
	private String bio;
	/**
	 * Holds whatever reference the caller supplies; nothing here fetches or validates it.
	 */
	private String avatar;
	/**
	 * Separate from name; neither one falls back to the other when null.
	 */
	private String nickname;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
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

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

}
