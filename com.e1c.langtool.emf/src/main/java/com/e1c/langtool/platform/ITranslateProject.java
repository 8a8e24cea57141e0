/*
 * Declares no methods; the calls shown pass null for it.
 */
package com.e1c.langtool.platform;

public interface ITranslateProject {
}
