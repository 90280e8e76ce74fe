/*
 * Removes the tag at the reported index from the fragment's tag adapter, which then redraws the
 * list.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

class TagDeleteListener
        implements tech.belrovik.shuangkuai.zjyx.module.personalcard.edit.TagAdapter.OnTagDeleteListener {
    final PersonalCardEditFragment fragment;

    TagDeleteListener(PersonalCardEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(int i) {
        fragment.tagAdapter.removeTag(i);
    }
}
