/*
 * Carries an error code and an error message; the message is also passed to the parent as the
 * exception message, and exceptionType starts at zero.
 */
package unnamed;

public final class DeltaServerException extends DeltaException {
	
	private String errorMessage;
	public String errorCode;
	public int exceptionType;

    public DeltaServerException(String errorCode, String errorMessage) {
		super(errorMessage);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.exceptionType = 0;
	}

	/**
	 * Lists exceptionType, errorCode and errorMessage; a null code or message appears as the text
	 * null.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("DeltaServerException{");
		sb.append("mExceptionType=").append(exceptionType);
		sb.append(", mErrorCode='").append(errorCode).append('\'');
		sb.append(", mErrorMessage='").append(errorMessage).append('\'');
		sb.append('}');
		return sb.toString();
	}
	
}
