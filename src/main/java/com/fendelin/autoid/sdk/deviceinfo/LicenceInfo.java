package com.fendelin.autoid.sdk.deviceinfo;

/**
 * <p>
 * The license information of a function.
 * </p>
 */
public class LicenceInfo {

	/**
	 * Set from the constructor; DeviceInfo.getLicenceInfo overwrites it with OCR on success.
	 */
	private FunctionType mType;

	/**
	 * False until set; the constructor leaves it at the default.
	 */
	private boolean mIsEnable;

	/**
	 * The function type of the license.
	 */
	public enum FunctionType {
		/**
		 * Its name must match a constant in the loaded jar's FunctionType, since lookup there is
		 * by name.
		 */
		OCR
	}

	/**
	 * Create the license information.
	 * @param type The function to acquire the license information for.
	 */
	public LicenceInfo(FunctionType type) {
		this.mType = type;
	}

	/**
	 * Get the function type.
	 * 
	 * @return The function type.
	 */
	public FunctionType getType() {
		return this.mType;
	}

	/**
	 * Whether the function is licensed.
	 * 
	 * @return True if the function is enabled.
	 */
	public boolean isEnable() {
		return this.mIsEnable;
	}

	/**
	 * Set whether the function is licensed.
	 * 
	 * @param enable True if the function is enabled.
	 */
	public void setEnable(boolean enable) {
		this.mIsEnable = enable;
	}

	/**
	 * Set the function type.
	 * 
	 * @param type The function type.
	 */
	public void setType(FunctionType type) {
		this.mType = type;
	}

}
