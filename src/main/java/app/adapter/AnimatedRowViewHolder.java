/*
 * Holds the TitleSubtitleBinding of an unknown-tag row, using the binding's root as the row's
 * view.
 */
package app.adapter;

import app.databinding.TitleSubtitleBinding;

import recycler.BaseViewHolder;

public final class AnimatedRowViewHolder extends BaseViewHolder {

    public final TitleSubtitleBinding binding;

    public AnimatedRowViewHolder(TitleSubtitleBinding binding){
        super(binding.root);
        this.binding = binding;
    }

}
