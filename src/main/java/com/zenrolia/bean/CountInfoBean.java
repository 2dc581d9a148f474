/*
 * Serializable holder of per-user integer counters with plain getters and setters and no logic;
 * each field is 0 until it is set.
 */
package com.zenrolia.bean;

import java.io.Serializable;

public class CountInfoBean implements Serializable {

	/**
	 * 动弹数
	 */
	private int weibo_count;

	/**
	 * Has no comment of its own; like every counter here it is a plain int with no range check, so
	 * negative values are kept as given.
	 */
	private int feed_count;

	/**
	 * 评论数
	 */
	private int comment_count;

	/**
	 * 发出的评论数
	 */
	private int comment_publish_count;

	/**
	 * 收藏的动弹数
	 */
	private int collect_weibo_count;

	/**
	 * 收藏的评论数
	 */
	private int collect_comment_count;

	/**
	 * 收藏数
	 */
	private int collect_count;

	/**
	 * 喜欢数
	 */
	private int ups_count;

	/**
	 * 参加的小组数
	 */
	private int join_group_count;

	/**
	 * 关注了的用户数
	 */
	private int following_count;

	/**
	 * 粉丝数
	 */
	private int follower_count;

	/**
	 * 未读的@me数量
	 */
	private int unread_atme;

	/**
	 * Kept apart from collect_weibo_count; nothing here links the favorite_ and collect_ counters,
	 * so each must be set on its own.
	 */
	private int favorite_weibo_count;

	/**
	 * Independent of collect_comment_count in the same way.
	 */
	private int favorite_comment_count;

	public int getFeed_count() {
		return feed_count;
	}

	public void setFeed_count(int feed_count) {
		this.feed_count = feed_count;
	}

	public int getWeibo_count() {
		return weibo_count;
	}

	public void setWeibo_count(int weibo_count) {
		this.weibo_count = weibo_count;
	}

	public int getComment_count() {
		return comment_count;
	}

	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}

	public int getComment_publish_count() {
		return comment_publish_count;
	}

	public void setComment_publish_count(int comment_publish_count) {
		this.comment_publish_count = comment_publish_count;
	}

	/**
	 * Returned as stored, never computed from collect_weibo_count and collect_comment_count, so
	 * the three can disagree.
	 */
	public int getCollect_count() {
		return collect_count;
	}

	public void setCollect_count(int collect_count) {
		this.collect_count = collect_count;
	}

	public int getCollect_weibo_count() {
		return collect_weibo_count;
	}

	public void setCollect_weibo_count(int collect_weibo_count) {
		this.collect_weibo_count = collect_weibo_count;
	}

	public int getCollect_comment_count() {
		return collect_comment_count;
	}

	public void setCollect_comment_count(int collect_comment_count) {
		this.collect_comment_count = collect_comment_count;
	}

	public int getUps_count() {
		return ups_count;
	}

	public void setUps_count(int ups_count) {
		this.ups_count = ups_count;
	}

	public int getJoin_group_count() {
		return join_group_count;
	}

	public void setJoin_group_count(int join_group_count) {
		this.join_group_count = join_group_count;
	}

	public int getFollowing_count() {
		return following_count;
	}

	public void setFollowing_count(int following_count) {
		this.following_count = following_count;
	}

	public int getFollower_count() {
		return follower_count;
	}

	public void setFollower_count(int follower_count) {
		this.follower_count = follower_count;
	}

	/**
	 * No decrement or reset exists here; the value changes only through the setter.
	 */
	public int getUnread_atme() {
		return unread_atme;
	}

	public void setUnread_atme(int unread_atme) {
		this.unread_atme = unread_atme;
	}

	public int getFavorite_comment_count() {
		return favorite_comment_count;
	}

	public void setFavorite_comment_count(int favorite_comment_count) {
		this.favorite_comment_count = favorite_comment_count;
	}

	public int getFavorite_weibo_count() {
		return favorite_weibo_count;
	}

	public void setFavorite_weibo_count(int favorite_weibo_count) {
		this.favorite_weibo_count = favorite_weibo_count;
	}

}
