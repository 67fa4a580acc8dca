// Stand-ins for the ID-verification SDK's (com.garsavex) branding resource types, which no registry
// serves. The app source's `Branding` (app/branding/Branding.kt) only names them as the types of its
// logo provider, notification icon and font fields; nothing reads their members.
package app.branding

/** Where the SDK's screens take the brand logo from. */
interface LogoResource

/** The small icon of the SDK's notifications. */
interface NotificationIconResource

/** The font family of the SDK's texts. */
interface FontFamilyResource
