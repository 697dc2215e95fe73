// Stand-in (stubs/) for RxJava's Observable under the name the app calls: hands on to io.reactivex.Observable.
package io.reactivex;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class b_2<T> {

    private final Observable<T> source;

    private b_2(Observable<T> source) {
        this.source = source;
    }

    public static <T> b_2<T> a(T item) {
        return new b_2<>(Observable.just(item));
    }

    // Each value waits on the main looper's clock (tests advance it with idleFor).
    public static b_2<Long> a(final long start, long count, final long initialDelay, final long period, final TimeUnit unit) {
        return new b_2<>(Observable.rangeLong(start, count).concatMap(new io.reactivex.functions.Function<Long, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(Long i) {
                return Observable.just(i).delay(i == start ? initialDelay : period, unit, AndroidSchedulers.mainThread());
            }
        }));
    }

    public b_2<T> b(Scheduler scheduler) {
        return new b_2<>(source.subscribeOn(scheduler));
    }

    public b_2<T> a(Scheduler scheduler) {
        return new b_2<>(source.observeOn(scheduler));
    }

    public <R> b_2<R> a(final io.reactivex.c.e<T, R> mapper) {
        return new b_2<>(source.map(new io.reactivex.functions.Function<T, R>() {
            @Override
            public R apply(T t) throws Exception {
                return mapper.a(t);
            }
        }));
    }

    public io.reactivex.b.b_2 a(io.reactivex.c.d<T> onNext, io.reactivex.c.d<Throwable> onError) {
        return a(onNext, onError, new io.reactivex.c.a_2() {
            @Override
            public void a() {
            }
        });
    }

    public io.reactivex.b.b_2 a(final io.reactivex.c.d<T> onNext, final io.reactivex.c.d<Throwable> onError,
                                final io.reactivex.c.a_2 onComplete) {
        return new io.reactivex.b.b_2(source.subscribe(new io.reactivex.functions.Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                onNext.a(t);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                onError.a(t);
            }
        }, new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                onComplete.a();
            }
        }));
    }
}
