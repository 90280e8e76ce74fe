package tech.belrovik.shuangkuai.zjyx.rxjava;

import io.reactivex.m;
import io.reactivex.p;
import io.reactivex.q;

/**
 * RxManager applies this first, before the lifecycle binding.
 */
final class SchedulerTransformer implements q {
    @Override
    public p apply(m upstream) {
        return upstream.b(io.reactivex.g.b_2.b())
                .a(io.reactivex.a.b.b_2.a());
    }
}
