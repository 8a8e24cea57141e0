package com.e1c.langtool.platform;

/**
 * A project of the translation tool.
 */
public interface ITranslateProject {
}
