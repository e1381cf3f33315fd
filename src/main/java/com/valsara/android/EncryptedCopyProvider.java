/*
 * A provider with no members of its own, taking all behavior from CopyProviderBase.
 */
package com.valsara.android;

import unnamed.CopyProviderBase;

public final class EncryptedCopyProvider extends CopyProviderBase {
}
