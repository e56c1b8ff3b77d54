package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

/**
 * Parses SVG path data strings into path command nodes.
 */
final class PathParser {

   /**
    * Truncates or zero-pads to newLength. For example, {1,2,3} with length 5 gives {1,2,3,0,0}. A
    * negative length throws IllegalArgumentException.
    */
   static float[] copyOf(float[] original, int newLength) {

      if (newLength < 0) {

         throw new IllegalArgumentException();
      }

      int originalLength = original.length;

      if (originalLength < 0) {

         throw new ArrayIndexOutOfBoundsException();
      }

      int copyLength = Math.min(newLength, originalLength);
      float[] result = new float[newLength];
      System.arraycopy(original, 0, result, 0, copyLength);

      return result;
   }

   /**
    * @param pathData The string representing a path, the same as
    *               "d" string in the svg file.
    * @return the array of the
    *              PathDataNode.
    */
   public static PathDataNode[] parsePathData(String pathData) {

      if (pathData == null) {

         return null;
      }

      // start marks the current command letter. end starts at 1 so the first letter is not taken
      // as its own boundary.
      int start = 0;
      int end = 1;

      ArrayList<PathDataNode> list = new ArrayList();
      while (end < pathData.length()) {

         // Each slice runs from one command letter up to the next one. For example, "M1,2L3,4"
         // gives "M1,2" and then "L3,4".
         end = skipToCommand(pathData, end);
         String sub = pathData.substring(start, end).trim();

         if (sub.length() > 0) {

            float[] val = parseParams(sub);
            addCommand(list, sub.charAt(0), val);
         }

         start = end;
         end++;
      }

      // A one-letter command at the very end, such as the "z" in "M1,2z", is left over when the
      // loop exits. It is added here with no params.
      if ((end - start) == 1 && start < pathData.length()) {

         addCommand(list, pathData.charAt(start), new float[0]);
      }

      return list.toArray(new PathDataNode[list.size()]);
   }

   /**
    * Deep copy the given nodes to an array of PathDataNode, and
    * return the copied array.
    *
    * @param source The array of PathDataNode to be copied.
    * @return the copied array of PathDataNode.
    */
   public static PathDataNode[] deepCopy(PathDataNode[] source) {

      if (source == null) {

         return null;
      } else {

         PathDataNode[] copy = new PathDataNode[source.length];

         for (int i = 0; i < source.length; i++) {

            // The copy constructor also copies params, so editing the copy leaves source
            // untouched.
            copy[i] = new PathDataNode(source[i]);
         }

         return copy;
      }
   }

   /**
    * Returns the index of the next letter other than e/E at or after currentIndex, or the string
    * length if there is none.
    */
   private static int skipToCommand(String value, int currentIndex) {

      int next = currentIndex;

      while (next < value.length()) {

         // (c - 'A')*(c - 'Z') <= 0 holds exactly when c lies between 'A' and 'Z' inclusive.
         char c = value.charAt(next);

         // Note that 'e' or 'E' are not valid path commands, but could be used
         // for numbers which is why they are excluded here.
         if (((c - 'A')*(c - 'Z') <= 0 || (c - 'a')*(c - 'z') <= 0) && c != 'e' && c != 'E') {

            break;
         }

         next++;
      }

      return next;
   }

   private static void addCommand(ArrayList<PathDataNode> list, char cmd, float[] val) {

      list.add(new PathDataNode(cmd, val));
   }

   /**
    * end is where the current number stops. hasSeparator is set when the stopping character ('-'
    * or a second '.') begins the next number, so it must not be skipped.
    */
   static final class ParseCursor {

      int end;
      boolean hasSeparator;
   }

   /**
    * Reads the numbers after the command letter, and z/Z yields an empty array. Example:
    * "L10-5.5.5" gives {10, -5.5, 0.5}.
    */
   private static float[] parseParams(String stringParams) {

      boolean isClosed = false;

      isClosed |= stringParams.charAt(0) == 'z';
      isClosed |= stringParams.charAt(0) == 'Z';

      if (isClosed) {

         return new float[0];
      }

      try {

         // The string length bounds the number count, because every number takes at least one
         // character.
         float[] buffer = new float[stringParams.length()];
         int currentIndex = 1;
         int endIndex = stringParams.length();
         int size = 0;
         ParseCursor cursorData = new ParseCursor();

         // Search for next cmd
         while (currentIndex < endIndex) {

            cursorData.hasSeparator = false;

            // Search for next comma, whitespace, or negative or positive number
            boolean endOfNumberReached = false;
            boolean secondPeriodReached = false;
            boolean foundExponentSign = false;
            int endPosition = currentIndex;

            for (; endPosition < stringParams.length(); endPosition++) {

               switch (stringParams.charAt(endPosition)) {

                  // Remembers the exponent marker so a following '-' is read as its sign, as in
                  // "1e-3".
                  case 'e':
                  case 'E':

                     foundExponentSign = true;
                     break;

                  // A space falls through to the comma case. Both end the number and are stepped
                  // over afterwards.
                  case ' ':

                  case ',':

                     endOfNumberReached = true;
                     foundExponentSign = false;
                     break;

                  case '-':

                     // A '-' at the start of a number is its sign. Anywhere else it starts the
                     // next number, as in "10-5".
                     if (endPosition != currentIndex && !foundExponentSign) {

                        endOfNumberReached = true;
                        cursorData.hasSeparator = true;
                     }
                     foundExponentSign = false;
                     break;

                  // A second '.' starts a new number, so ".5.5" reads as 0.5 and 0.5. The flag
                  // resets for every number.
                  case '.':

                     if (!secondPeriodReached) {

                        secondPeriodReached = true;
                        foundExponentSign = false;
                     } else {

                        endOfNumberReached = true;
                        cursorData.hasSeparator = true;
                        foundExponentSign = false;
                     }
                     break;

                  default:

                     foundExponentSign = false;
                     break;
               }

               if (endOfNumberReached) {

                  break;
               }
            }

            cursorData.end = endPosition;

            // Store the number found between the current index and the cursor end
            if (currentIndex < cursorData.end) {

               buffer[size++] = Float.parseFloat(
                  stringParams.substring(currentIndex, cursorData.end));
            }

            // A sign or period that starts the next number stays in place, while a space or comma
            // is consumed.
            if (cursorData.hasSeparator) {

               currentIndex = cursorData.end;
            } else {

               currentIndex = cursorData.end + 1;
            }
         }

         return copyOf(buffer, size);
      } catch (NumberFormatException e) {

         // Bad number text is rethrown unchecked, naming the whole command slice.
         throw new RuntimeException("error in parsing \"" + stringParams + "\"", e);
      }
   }

   /**
    * Each PathDataNode represents one command in the "d" attribute of the svg
    * file. An array of PathDataNode can represent the whole "d" attribute.
    */
   public static final class PathDataNode {

      /**
       * The type of the pathData.
       */
      char type;
      /**
       * The float values needed to describe the path
       */
      float[] params;

      PathDataNode(char type, float[] params) {

         this.type = type;
         this.params = params;
      }

      PathDataNode(PathDataNode n) {

         this.type = n.type;
         // params is copied so the two nodes never share one array.
         this.params = copyOf(n.params, n.params.length);
      }

      /**
       * Draw an arc from the given starting point (x0,y0) to the given end point (x1,y1)
       * of radii (a,b), with x-axis-rotation angle, large-arc-flag, and sweep-flag,
       * as a series of cubic Bezier segments.
       */
      static void arcTo(Path path, float x0, float y0, float x1, float y1, float a, float b, float theta, boolean isMoreThanHalf, boolean isPositiveArc) {

         // Convert rotation angle from degrees to radians
         double thetaD = Math.toRadians(theta);
         // Pre-compute rotation matrix entries
         double cosTheta = Math.cos(thetaD);
         double sinTheta = Math.sin(thetaD);
         // Transform (x0, y0) and (x1, y1) into unit space
         // using (inverse) rotation, followed by (inverse) scale
         double x0p = (x0*cosTheta + y0*sinTheta) / a;
         double y0p = (-x0*sinTheta + y0*cosTheta) / b;
         double x1p = (x1*cosTheta + y1*sinTheta) / a;
         double y1p = (-x1*sinTheta + y1*cosTheta) / b;

         // Compute differences and averages
         double dx = x0p - x1p;
         double dy = y0p - y1p;
         double xm = (x0p + x1p) / 2;
         double ym = (y0p + y1p) / 2;
         // Solve for intersecting unit circles
         double dsq = dx*dx + dy*dy;

         // The points are coincident
         if (dsq == 0.0) {

            return;
         }
         // In unit space, unit circles through both points have centres at distance sqrt(1 - d²/4)
         // from the midpoint. s is that distance divided by d. For d = 1, disc = 0.75 and s ≈
         // 0.866.
         double disc = 1.0/dsq - 0.25;

         // The points are too far apart for the radii: scale the radii up and retry
         if (disc < 0.0) {

            // Scaling by d/1.99999 brings the unit-space distance to 1.99999, just under 2, so the
            // retry gets a small positive disc. For d = 4, adjust ≈ 2.00001.
            float adjust = (float) (Math.sqrt(dsq)/1.99999);

            a *= adjust;
            b *= adjust;

            arcTo(path, x0, y0, x1, y1, a, b, theta, isMoreThanHalf, isPositiveArc);

            return;
         }

         double s = Math.sqrt(disc);
         double sdx = s*dx;
         double sdy = s*dy;

         double cx;
         double cy;

         // The two flags pick which of the two possible centres the arc turns around.
         if (isMoreThanHalf == isPositiveArc) {

           cx = xm - sdy;
           cy = ym + sdx;
         } else {

           cx = xm + sdy;
           cy = ym - sdx;
         }

         double eta0 = Math.atan2((y0p - cy), (x0p - cx));
         double etaEnd = Math.atan2((y1p - cy), (x1p - cx));
         double sweep = etaEnd - eta0;

         // The sweep sign is forced to match isPositiveArc by going the other way round the
         // ellipse.
         if (isPositiveArc != (sweep >= 0)) {

            if (sweep > 0) {

               sweep -= 2*Math.PI;
            } else {

               sweep += 2*Math.PI;
            }
         }

         // Scales and rotates the centre back from unit space to path coordinates.
         cx *= a;
         cy *= b;
         double tcx = cx;
         cx = cx*cosTheta - cy*sinTheta;
         cy = tcx*sinTheta + cy*cosTheta;
         double fromX = x0, fromY = y0;
         // Each cubic covers at most π/4 of sweep. A half turn (π) gives 4 segments.
         int segments = (int) Math.ceil(Math.abs(sweep*4/Math.PI));
         double toX, toY;
         double eta = eta0;
         double eta1 = eta0;
         double etaDelta = sweep/segments;

         // Derivative of the ellipse at the start angle
         double cosEta1 = Math.cos(eta0);
         double sinEta1 = Math.sin(eta0);
         double ep1x = (-a * cosTheta * sinEta1) - (b * sinTheta * cosEta1);
         double ep1y = (-a * sinTheta * sinEta1) + (b * cosTheta * cosEta1);

         for (int i = 0; i < segments; i++) {

            eta += etaDelta;
            double cosEta2 = Math.cos(eta);
            double sinEta2 = Math.sin(eta);

            toX = cx + (a * cosTheta * cosEta2) - (b * sinTheta * sinEta2);
            toY = cy + (a * sinTheta * cosEta2) + (b * cosTheta * sinEta2);

            // Compute the half distance between the controls
            double ep2x = -a*cosTheta*sinEta2 - b*sinTheta*cosEta2;
            double ep2y = -a*sinTheta*sinEta2 + b*cosTheta*cosEta2;
            double tanDiff2 = Math.tan((eta - eta1)/2);
            // The control-point distance along each tangent for a cubic that approximates this
            // elliptic sub-arc.
            double alpha = Math.sin(eta - eta1) * (Math.sqrt(4 + (3 * tanDiff2 * tanDiff2)) - 1) / 3;
            double q1x = fromX + alpha*ep1x;
            double q1y = fromY + alpha*ep1y;
            double q2x = toX - alpha*ep2x;
            double q2y = toY - alpha*ep2y;

            // Zero-length line ahead of each curve segment
            path.rLineTo(0, 0);

            path.cubicTo((float) q1x, (float) q1y, (float) q2x, (float) q2y, (float) toX, (float) toY);

            // The end point and tangent of this segment become the start of the next.
            eta1 = eta;
            ep1x = ep2x;
            ep1y = ep2y;
            fromX = toX;
            fromY = toY;
         }
      }
   }
}
