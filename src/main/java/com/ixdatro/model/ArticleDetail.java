/*
 * Mutable holder for one article's id, title, summary, author, a count and a rating. count and
 * rating start at zero, and nothing checks their range.
 */
package com.ixdatro.model;

public class ArticleDetail {
	private int id;
	private String title;
	private String summary;
	private String author;
	private int count = 0;
	/**
	 * Stored as an unbounded float; for example, setRating(4.5f) followed by getRating() returns
	 * 4.5.
	 */
	private float rating = 0;
	
	public int getCount() {
		return count;
	}
	public void setRating(float rating) {
		this.rating = rating;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public float getRating() {
		return rating;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getTitle() {
		return title;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getAuthor() {
		return author;
	}

	public String getSummary() {
		return summary;
	}



}
