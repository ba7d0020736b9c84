/*
 * Error callback that only prints the stack trace of whatever throwable it receives.
 */
package com.quaterio.integral.frame.rx;

import unnamed.bb;

class ThrowableConsumer implements bb<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
