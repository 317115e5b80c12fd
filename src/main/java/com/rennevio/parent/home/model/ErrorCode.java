/*
 * A model of a nested error chain, in three levels: ErrorCode holds a CauseBeanX, which holds a
 * CauseBean, which holds no further cause. detailMessage, stackTrace and suppressedExceptions
 * match the names of fields in java.lang.Throwable. The innermost level carries errno and
 * functionName instead of a message. Any deeper cause has no field to hold it here.
 */
package com.rennevio.parent.home.model;

import java.util.List;

public class ErrorCode {

    /**
     * Typed as the middle level, so its cause is reached through getCause().getCause().
     */
    private CauseBeanX cause;
    private String detailMessage;
    /**
     * The wildcard element type lets any list be set, but callers can read entries only as Object.
     */
    private List<?> stackTrace;
    private List<?> suppressedExceptions;

    public CauseBeanX getCause() {
        return cause;
    }

    public void setCause(CauseBeanX cause) {
        this.cause = cause;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public List<?> getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(List<?> stackTrace) {
        this.stackTrace = stackTrace;
    }

    public List<?> getSuppressedExceptions() {
        return suppressedExceptions;
    }

    public void setSuppressedExceptions(List<?> suppressedExceptions) {
        this.suppressedExceptions = suppressedExceptions;
    }

    /**
     * The middle level, with the same four fields as the outer class except that its cause is the
     * innermost CauseBean type.
     */
    public static class CauseBeanX {

        private CauseBean cause;
        private String detailMessage;
        private List<?> stackTrace;
        private List<?> suppressedExceptions;

        public CauseBean getCause() {
            return cause;
        }

        public void setCause(CauseBean cause) {
            this.cause = cause;
        }

        public String getDetailMessage() {
            return detailMessage;
        }

        public void setDetailMessage(String detailMessage) {
            this.detailMessage = detailMessage;
        }

        public List<?> getStackTrace() {
            return stackTrace;
        }

        public void setStackTrace(List<?> stackTrace) {
            this.stackTrace = stackTrace;
        }

        public List<?> getSuppressedExceptions() {
            return suppressedExceptions;
        }

        public void setSuppressedExceptions(List<?> suppressedExceptions) {
            this.suppressedExceptions = suppressedExceptions;
        }

        /**
         * The last level of the chain, with no cause field. It replaces detailMessage with a
         * numeric errno and a functionName.
         */
        public static class CauseBean {

            /**
             * A primitive int, so it reads 0 when it has never been set.
             */
            private int errno;
            private String functionName;
            private List<?> stackTrace;
            private List<?> suppressedExceptions;

            public int getErrno() {
                return errno;
            }

            public void setErrno(int errno) {
                this.errno = errno;
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public List<?> getStackTrace() {
                return stackTrace;
            }

            public void setStackTrace(List<?> stackTrace) {
                this.stackTrace = stackTrace;
            }

            public List<?> getSuppressedExceptions() {
                return suppressedExceptions;
            }

            public void setSuppressedExceptions(List<?> suppressedExceptions) {
                this.suppressedExceptions = suppressedExceptions;
            }
        }
    }
}
