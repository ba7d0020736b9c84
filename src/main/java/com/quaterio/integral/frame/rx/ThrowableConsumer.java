/*
 * Error callback that only prints the stack trace of whatever throwable it receives.
 */
package com.quaterio.integral.frame.rx;

import io.reactivex.functions.Consumer;

class ThrowableConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
