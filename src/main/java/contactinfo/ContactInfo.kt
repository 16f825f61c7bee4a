package contactinfo

/**
 * The contact information the verification step hands back when it completes.
 */
class ContactInfo
