package com.quatato.connectivity;

/**
 * A request that failed: with an HTTP status and the body the server sent, or (INTERNAL) with the
 * exception that stopped it.
 */
public class HttpNetworkOperationError extends NetworkOperationError {

    public HttpNetworkOperationError(int httpStatusCode, String message, String mimeType, String rawBody) {
        this.kind = Kind.HTTP;
        this.httpStatusCode = httpStatusCode;
        this.message = message == null ? "" : message;
        this.body = new Body();
        this.body.setMimeType(mimeType);
        this.body.setRawBody(rawBody);
    }

    public HttpNetworkOperationError(Throwable exception) {
        this.kind = Kind.INTERNAL;
        this.ex = exception;
        this.message = exception == null || exception.getMessage() == null ? "" : exception.getMessage();
    }
}
