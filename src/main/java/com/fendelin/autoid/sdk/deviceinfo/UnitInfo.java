package com.fendelin.autoid.sdk.deviceinfo;

/**
 * <p>
 * The information of the unitType.
 * </p>
 */
public class UnitInfo {
	/**
	 * Constants are matched by name against the loaded jar's enum; the numbers are only used by
	 * getByValue.
	 */
	public enum UnitType{
		DX_BQ3(3),
		DX_BQ6(2),
		DX_BS3(1),
		DX_BS6(0),
		DX_ERROR(999),
		DX_GN1(6),
		DX_KE1(7),
		DX_RH1(4),
		DX_RM1(5),
		DX_UNKNOWN(998);


		private int mType;
		UnitType(int type){
			this.mType = type;
		}
		public int getType(){
			return this.mType;
		}
		/**
		 * An unmatched value returns DX_ERROR, not DX_UNKNOWN, which stays the default before
		 * anything is set.
		 */
		public static UnitType getByValue(int value){
			for(UnitType utype : UnitType.values()){
				if(utype.getType() == value)
					return utype;
			}
			return DX_ERROR;
		}
	}

	/*Unknown until set*/
	private UnitType mUnitType = UnitType.DX_UNKNOWN;

	/**
	 * Acquire the unitType.
	 * @return The UnitType.
	 */
	public UnitType getUnitType(){
		return this.mUnitType;
	}

	/**
	 * Set the unitType.
	 * @param nt The UnitType.
	 */
	public void setUnitType(UnitType nt){
		this.mUnitType = nt;
	}
}
