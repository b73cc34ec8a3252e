// Stand-in for the youth banner 1.4 (com.youth.banner), which no registry serves.
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position index into the list given to setImages
     */
    void OnBannerClick(int position);
}
