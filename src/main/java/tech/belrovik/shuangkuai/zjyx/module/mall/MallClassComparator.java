/*
 * Orders category entries by ascending level, so showMainClasses sees every level-1 entry before
 * level 2 and every level-2 entry before level 3.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import java.util.Comparator;

import tech.belrovik.shuangkuai.zjyx.model.ProductMainClassModel;

class MallClassComparator implements Comparator<ProductMainClassModel.ProductMainClass> {
    final MallPresenter2 presenter;

    MallClassComparator(MallPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(ProductMainClassModel.ProductMainClass o1, ProductMainClassModel.ProductMainClass o2) {
        // Integer.compare gives the sign without the overflow that subtracting the levels could
        // cause.
        return Integer.compare(o1.getLevel(), o2.getLevel());
    }
}
