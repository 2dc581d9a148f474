/*
 * Holds a list of PPUHealthShareBean items behind the ListBean interface. Newer data is inserted
 * at the head, and runs of consecutive null entries are then collapsed to a single null.
 */
package com.zenrolia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PPUHealthShareListBean extends
		ListBean<PPUHealthShareBean, PPUHealthShareListBean> implements
		Parcelable {
	private List<PPUHealthShareBean> status = new ArrayList<PPUHealthShareBean>();

	private List<PPUHealthShareBean> getStatus() {
		return status;
	}

	/**
	 * Replaces the backing list. Later addNewData calls mutate this list in place, so it must
	 * support addAll and element removal.
	 */
	public void setStatuses(List<PPUHealthShareBean> status) {
		this.status = status;
	}

	@Override
	public int getSize() {
		return status.size();
	}

	@Override
	public PPUHealthShareBean getItem(int position) {
		return getStatus().get(position);
	}

	@Override
	public List<PPUHealthShareBean> getItemList() {
		return getStatus();
	}

	@Override
	public void addNewData(PPUHealthShareListBean overallData) {
		// Null or empty input leaves the current list untouched.
		if (overallData == null || overallData.getSize() == 0) {
			return;
		}
		// 需要强制加至头部
		getItemList().addAll(0, overallData.getItemList());
		// Walks the whole list after the prepend and drops each null that directly follows another
		// null, so [a, null, null, b] becomes [a, null, b].
		ListIterator<PPUHealthShareBean> iterator = getItemList()
				.listIterator();
		boolean firstNullItem = false;
		while (iterator.hasNext()) {
			PPUHealthShareBean status = iterator.next();
			if (status == null) {
				if (firstNullItem) {
					iterator.remove();
				} else {
					firstNullItem = true;
				}
			} else {
				firstNullItem = false;
			}
		}
	}

	@Override
	public void addOldData(PPUHealthShareListBean overallData) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

}
