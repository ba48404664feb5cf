/*
 * Holds one list row: a position index, icon URL, name, link, like and view counts, and a tag.
 * Everything is set through setters with no checks.
 */
package com.ixdatro.model;

public class ListItem {
	
	int index;
	String iconUrl;
	String name;
	String link;
	/**
	 * The counts are plain ints with no lower bound, so a negative value is stored exactly as
	 * given.
	 */
	int likes;
	int views;
	String tag;
	public String getLink() {
		return link;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setLikes(int likes) {
		this.likes = likes;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	public int getLikes() {
		return likes;
	}
	public void setViews(int views) {
		this.views = views;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public int getViews() {
		return views;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}


	
}
