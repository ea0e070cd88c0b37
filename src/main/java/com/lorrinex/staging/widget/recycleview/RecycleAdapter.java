/*
 * Abstract base RecyclerView adapter whose holders are ViewHolder<T> for items of type T.
 */
package com.lorrinex.staging.widget.recycleview;

import android.support.v7.widget.RecyclerView;

public abstract class RecycleAdapter<T> extends RecyclerView.Adapter<ViewHolder<T>> {

}
