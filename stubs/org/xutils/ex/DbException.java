// Small replacement for xUtils' database part, written for this project: a failed database call.
package org.xutils.ex;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
