/*
 * Click listener for one resource row in ClassDianDuKuFragment; it captures the row's ResourceInfo
 * at bind time and hands it to onResourceClick when the row is tapped.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;

class ResourceClickListener implements View.OnClickListener {

    final ClassDianDuKuFragment fragment;
    final ResourceInfo resource;

    ResourceClickListener(ClassDianDuKuFragment fragment, ResourceInfo resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        fragment.onResourceClick(resource);
    }
}
