package app.databinding

/**
 * The names SignupForCompanyBinding gives the included signup_for_company layout's binding: its
 * base class (the company section of the sign-up form) and the generated class that binds it.
 */
typealias CompanyFormBinding = InventoryInputFormBindingBase

typealias CompanyFormBindingImpl = FormFieldsBinding2
