/*
 * Holds a loader's result data, its arguments and any network status as public fields.
 */
package com.zenrolia.bean.android;

import android.os.Bundle;

import com.zenrolia.c.NetworkStatus;

/**
 * 异步任务加载器 结果封装
 */
public class AsyncTaskLoaderResult<E> {

	public E data;

	public Bundle args;

	public NetworkStatus exception;
}
