@file:JvmName("FloatHelper")
@file:JvmMultifileClass
package unnamed

// FloatHelper (start2 part): an outlined string template, as the shared part's member of the
// same name (for the lead to keep one at merge).

