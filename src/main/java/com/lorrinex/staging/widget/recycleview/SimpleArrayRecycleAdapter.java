/*
 * Backs a RecyclerView with an ArrayList. The add, addAll and clear methods only change the list
 * and never notify RecyclerView, so callers must report changes themselves. getItemCount and
 * onBindViewHolder read the list directly.
 */
package com.lorrinex.staging.widget.recycleview;

import java.util.ArrayList;
import java.util.Collection;

public abstract class SimpleArrayRecycleAdapter<T> extends RecycleAdapter<T> {
    protected final ArrayList<T> array;

    public SimpleArrayRecycleAdapter() {
        this.array = new ArrayList<>();
    }

    public void add(int location, T object) {
        this.array.add(location, object);
    }

    public void add(T object) {
        this.array.add(object);
    }

    public void addAll(int location, Collection<T> collection) {
        this.array.addAll(location, collection);
    }

    public void addAll(Collection<T> collection) {
        this.array.addAll(collection);
    }

    public void clear() {
        this.array.clear();
    }

    @Override
    public int getItemCount() {
        return this.array.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        // A position at or past the list size binds a new NUll instead of throwing. It passes
        // through the unchecked cast to T, so the holder receives a NUll object.
        holder.update(position >= this.array.size() ? (T) new NUll() : this.array.get(position));
    }
}
