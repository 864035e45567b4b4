package com.quatato.connectivity;

import com.quatato.sdk.logging.SystemCode;

/**
 * This class defines the error that occur during networking operations. This a super class, and all errors for failed
 * network operations will extend this top level abstract type. Specific subclasses can be employed if more details are
 * needed pertaining to specifically related types of network errors( For example, if there was an error parsing the
 * body).
 */
public abstract class NetworkOperationError
{
    protected Body body;
    protected Throwable ex;
    protected String message;
    protected Kind kind;
    /**
     * -1 marks an error with no HTTP status; subclasses holding a real response are expected to
     * overwrite it.
     */
    protected int httpStatusCode = -1;

    public Throwable getException()
    {
        return ex;
    }

    public String getMessage()
    {
        return message;
    }

    public Kind getKind()
    {
        return kind;
    }

    /**
     * Returns the HTTP status code associated with the body of the response.
     *
     * @return The HTTP status code associated with the body of the response
     */
    public int getHttpStatusCode()
    {
        return httpStatusCode;
    }

    /**
     * Returns the raw body from the HTTP message.
     *
     * @return The raw body from the HTTP message.
     */
    public Body getBody()
    {
        return body;
    }

    /**
     * Factory method used to create a generic error message with HTTP status code of -1 for connection failures or
     * other non http errors
     *
     * @param systemCode the code whose message is reported, or null for a default message
     * @see com.quatato.sdk.logging.SystemCode
     */
    public static NetworkOperationError createGeneric(final SystemCode systemCode)
    {
        // The anonymous subclass leaves body, ex and kind null, so getBody(), getException() and
        // getKind() return null for generic errors.
        return new NetworkOperationError()
        {

            @Override
            public String getMessage()
            {
                // A null code falls back to the fixed default text instead of throwing.
                if (systemCode != null)
                {
                    return systemCode.getMessage();
                }
                return "Network Operation Error";
            }

            @Override
            public int getHttpStatusCode()
            {
                // Overridden so the result stays -1 even if httpStatusCode is later assigned.
                return -1;
            }

        };
    }

    public static enum Kind
    {
        HTTP, INTERNAL,
    }

    public static class Body
    {
        /**
         * Both values stay null until their setters are called.
         */
        String mimeType, rawBody;

        public String getMimeType()
        {
            return mimeType;
        }

        public void setMimeType(String mimeType)
        {
            this.mimeType = mimeType;
        }

        public String getRawBody()
        {
            return rawBody;
        }

        public void setRawBody(String rawBody)
        {
            this.rawBody = rawBody;
        }
    }


}
