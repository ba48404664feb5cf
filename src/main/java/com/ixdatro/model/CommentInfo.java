/*
 * Carries one comment as nine string fields, each with a getter and setter and no logic. Counts
 * and the rise flag are kept as text, so any numeric or true/false reading is left to the caller.
 * The fields are package-visible, so other classes in com.ixdatro.model can set them directly.
 */
package com.ixdatro.model;

public class CommentInfo {

	String userName;
	String likeCount;
	String author;
	String content;
	String date;
	String prefix;
	String code;
	String name;
	/**
	 * Stored as text, not as a boolean; this class gives its values no meaning.
	 */
	String isRise;
	
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getLikeCount() {
		return likeCount;
	}
	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getPrefix() {
		return prefix;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIsRise() {
		return isRise;
	}
	public void setIsRise(String isRise) {
		this.isRise = isRise;
	}

	
	
	
}
