/*
 * Saves the tapped row's position in the fragment, then opens the action sheet whose choice
 * updates that row.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

class FragmentAcceptListener implements BusinessCollectionAdapter.AcceptListener {
    final BusinessCollectionFragment fragment;

    FragmentAcceptListener(BusinessCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccept(int position) {
        fragment.selectedPosition = position;
        fragment.showActionSheet();
    }
}
