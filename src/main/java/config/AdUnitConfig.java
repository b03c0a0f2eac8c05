/*
 * Read-only holder of the stored ad config: a list of units, each with a name, an integer strategy
 * and a list of items, and each item carrying id, weight, priority, revenue, network, format and
 * value as strings. No setter or constructor here assigns any field, so the getters return null,
 * or 0 for strategy, unless the fields are written from outside these methods.
 */
package config;

import java.util.List;

/** The stored ad config: named units, each with a pick strategy and its items. */
public final class AdUnitConfig {
    private List<AdUnit> units;

    public List<AdUnit> getUnits() {
        return units;
    }

    public static final class AdUnit {
        private String name;
        private int strategy;
        private List<AdUnitValue> items;

        public String getName() {
            return name;
        }

        public int getStrategy() {
            return strategy;
        }

        public List<AdUnitValue> getItems() {
            return items;
        }

        public static final class AdUnitValue {
            private String id;
            /**
             * Weight, priority and revenue are strings, so any numeric use must parse them.
             */
            private String weight;
            private String priority;
            private String revenue;
            private String network;
            private String format;
            private String value;

            public String getId() {
                return id;
            }

            public String getWeight() {
                return weight;
            }

            public String getPriority() {
                return priority;
            }

            public String getRevenue() {
                return revenue;
            }

            public String getNetwork() {
                return network;
            }

            public String getFormat() {
                return format;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
