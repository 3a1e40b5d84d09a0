// Stand-in for AndEngine (GLES2 branch), which no registry here serves: see README.md and ENGINE.md.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Sizes the render surface on a phone; there is none here.
 */
public interface IResolutionPolicy {
}
